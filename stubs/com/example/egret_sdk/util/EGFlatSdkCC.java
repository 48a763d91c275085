// Stand-in for the platform's real-name check (not rebuilt here): it always refuses, so isShiMing
// stays false; only a test's own call sets it.
package com.example.egret_sdk.util;

import android.util.Log;

public class EGFlatSdkCC {
    public static EGFlatSdkCC ins() {
        if (instance == null) {
            instance = new EGFlatSdkCC();
        }
        return instance;
    }
    public static EGFlatSdkCC instance;
    public static boolean isShiMing = false;

    public void shimingrenzheng() {
        Log.i("EGFlatSdkCC", "real-name check refused");
    }
}
