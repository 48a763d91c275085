/*
 * Exercises the short-video screen from start to end. It loads the sample data, opens the screen
 * over the game and switches type and subtype tabs across the three fragment kinds. It also covers
 * the shuffled refresh, the back button, the back button's absence in review builds, and the
 * version comparison behind that.
 */
package com.example.egret_sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.egdsp.EGDspCC;
import com.ycbjie.dsp.DspCC;

import org.junit.Test;

public class DspTest extends AppTest {
    /**
     * org.json accepts single-quoted strings, which keeps this literal readable.
     */
    static final String DATA = "{'dspUrl':'http://127.0.0.1/v/','types':["
            + "{'name':'Hot','fragment':'0','subTypes':[{'name':'A','videos':['a1','a2']},{'name':'B','videos':['b1']}]},"
            + "{'name':'List','fragment':'2','subTypes':[{'name':'C','videos':['c1','c2']}]},"
            + "{'name':'Csp','fragment':'1','subTypes':[{'name':'D','videos':['d1','d2']}]}]}";

    private void open() {
        game("dspData", DATA);
        game("dsp");
    }

    private String playing() {
        View view = EGDspCC.getInstance().currentFragment.getView();
        // Fragments built on listAndVideo put the VideoView first in their layout, while a
        // fragment whose view is itself a VideoView is read directly.
        return shadowOf((VideoView) (view instanceof VideoView ? view : ((ViewGroup) view).getChildAt(0))).getVideoURIString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        Button button = main.findViewById(id);
        // Returns null for a hidden tab, so unused button slots show up as null in the arrays.
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : null;
    }

    @Test
    public void dspOpensTheScreenOverTheGameAndExitDspLeavesIt() {
        open();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.egretGameFrame).getVisibility());
        // Hot's code 0 plays one clip at a time: it starts with a1, and a click on its view moves
        // to a2.
        assertArrayEquals(new String[]{"Hot", "Csp", null}, new String[]{text(R.id.button0), text(R.id.button2), text(R.id.button3)});
        assertArrayEquals(new String[]{"A", "B", null}, new String[]{text(R.id.buttonS0), text(R.id.buttonS1), text(R.id.buttonS2)});
        assertEquals("http://127.0.0.1/v/a1", playing());
        EGDspCC.getInstance().currentFragment.getView().performClick();
        assertEquals("http://127.0.0.1/v/a2", playing());
        game("exitDsp");
        assertEquals(View.VISIBLE, main.findViewById(R.id.egretGameFrame).getVisibility());
    }

    @Test
    public void typeTabSwitchesFragmentAndSubTabs() {
        open();
        click(R.id.button1);
        // Switching type sends changeType with the new index and shows only that type's subtabs,
        // here just C.
        assertEquals("messFunSendJs:changeType@@1", lastSent());
        assertArrayEquals(new String[]{"C", null}, new String[]{text(R.id.buttonS0), text(R.id.buttonS1)});
        RecyclerView list = (RecyclerView) ((ViewGroup) EGDspCC.getInstance().currentFragment.getView()).getChildAt(1);
        // Row 1 holds c2, so tapping it in the RecyclerView list plays c2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://127.0.0.1/v/c2", playing());
        click(R.id.button2);
        ListView listView = (ListView) ((ViewGroup) EGDspCC.getInstance().currentFragment.getView()).getChildAt(1);
        // Position 1 goes to the ListView's item listener and plays d2.
        listView.performItemClick(null, 1, 1);
        assertEquals("http://127.0.0.1/v/d2", playing());
    }

    @Test
    public void subTypeTabReloadsAndTellsTheGame() {
        open();
        click(R.id.buttonS1);
        // The subtype tab reports 1_0 to the game and reloads the clips, so B's only clip, b1,
        // plays.
        assertEquals("messFunSendJs:changeTypes@@1_0", lastSent());
        assertEquals("http://127.0.0.1/v/b1", playing());
    }

    @Test
    public void refreshReloadsOnceInRandomOrder() {
        open();
        click(R.id.buttonRefresh);
        // The flag is used up by the single reload it shuffled.
        assertFalse(DspCC.randomRefresh);
        // Either clip may come first after the shuffle.
        assertTrue(playing().matches("http://127.0.0.1/v/a[12]"));
    }

    @Test
    public void backResetsAndIsGoneInTheReviewBuild() {
        open();
        click(R.id.buttonS1);
        click(R.id.buttonBack);
        // Back resets the subtype to 0 and shows the game frame again.
        assertEquals(0, DspCC.curTypeS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.egretGameFrame).getVisibility());
        // A released 0.9 below the installed version makes this a review build, in which back is
        // hidden.
        DWUtil.onLineversionName = "0.9";
        open();
        DWUtil.onLineversionName = "1.0";
        assertEquals(View.GONE, main.findViewById(R.id.buttonBack).getVisibility());
    }

    private boolean review(String installed, String released) {
        DWUtil.s_versionName = installed;
        DWUtil.onLineversionName = released;
        boolean review = DWUtil.isShenheVision();
        // Restores both to 1.0 so later tests see a build that is not under review.
        DWUtil.s_versionName = DWUtil.onLineversionName = "1.0";
        return review;
    }

    @Test
    public void reviewBuildIsAnInstalledVersionNewerThanTheReleasedOne() {
        // 1.10 beats 1.9 because the parts compare as numbers; 1.0 against 1.0.1 pads the shorter
        // one with 0 and loses at the third part.
        assertTrue(review("1.10", "1.9"));
        assertFalse(review("1.9", "1.10"));
        assertFalse(review("1.0", "1.0.1"));
    }

    @Test
    public void initDataReadsTypesAndSubTypesFollowTheType() {
        DspCC.dspData = DATA;
        DspCC.initData();
        assertArrayEquals(new String[]{"Hot", "List", "Csp"}, DspCC.dataTypeNameList);
        assertArrayEquals(new String[]{"0", "2", "1"}, DspCC.dataTypeFragmentList);
        DspCC.curType = 1;
        assertArrayEquals(new String[]{"C"}, DspCC.getSubTypeNameList());
        DspCC.dspData = "{}";
        DspCC.initData();
        // Without a types array, the name and fragment lists come out empty.
        assertEquals(0, DspCC.dataTypeNameList.length);
    }
}
