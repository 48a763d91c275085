/*
 * Hosts the game. It builds the Egret engine, loads the game URL from resources, puts the engine's
 * root layout into the egretGameFrame container and hands the engine to EGMessageCC for messaging.
 * It also routes DspCC tab changes back to the game.
 */
package com.example.egret_sdk;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ycbjie.dsp.DspCC;

import org.egret.egretnativeandroid.EgretNativeAndroid;

public class EGMainActivity extends FragmentActivity {
    /**
     * Set to the newest activity on each onCreate.
     */
    public static EGMainActivity instance;
    public EgretNativeAndroid nativeAndroid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        nativeAndroid = new EgretNativeAndroid(this);
        nativeAndroid.initialize(getString(R.string.game_url));
        ((FrameLayout) findViewById(R.id.egretGameFrame)).addView(nativeAndroid.getRootFrameLayout());
        EGMessageCC.ins().init(this, nativeAndroid);
        // Type 1 becomes a changeType message and any other type a changeTypes message.
        DspCC.dspToEgCallBack = (type, params) -> EGMessageCC.ins().sendMess(
                "" + (type == 1 ? enumMessFunCom.changeType : enumMessFunCom.changeTypes), params);
    }
}
