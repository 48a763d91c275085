/*
 * Checks that the game's ad messages reach the ad service with the right id and type. Also checks
 * that the banner shows and hides, and that the real-name reply follows EGFlatSdkCC.isShiMing.
 */
package com.example.egret_sdk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.ad.AdApiCC;
import com.example.egret_sdk.util.EGFlatSdkCC;

import org.junit.Test;

public class AdTest extends AppTest {
    private String lastAd() {
        // Requests are kept as id_type, so the last entry is the newest ad asked for.
        return AdApiCC.ins().requests.get(AdApiCC.ins().requests.size() - 1);
    }

    @Test
    public void onPlayCpAndOnPlaySpAskTheirAds() {
        game("onPlayCp", "5");
        assertEquals("5_1", lastAd());
        game("onPlaySp", "6");
        assertEquals("6_2", lastAd());
    }

    @Test
    public void onPlayHfShowsTheBannerAndOnHideHfHidesIt() {
        game("onPlayHf");
        // The banner request uses id 0 and type 3.
        assertEquals("0_3", lastAd());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerConGameBig).getVisibility());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerConGame)).getChildCount());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btnCloseBanner4).getVisibility());
        game("onHideHf");
        assertEquals(View.INVISIBLE, main.findViewById(R.id.bannerConGameBig).getVisibility());
    }

    @Test
    public void shimingFlagStaysRefusedUnlessSet() {
        game("openShiming");
        game("shimingFlag");
        // Opening the real-name check leaves the flag false, so the reply carries 0.
        assertEquals("messFunSendJs:shimingFlag@@0", lastSent());
        EGFlatSdkCC.isShiMing = true;
        game("shimingFlag");
        // Reset before the assert, so a failure cannot leave the flag set for later tests.
        EGFlatSdkCC.isShiMing = false;
        assertEquals("messFunSendJs:shimingFlag@@1", lastSent());
    }
}
