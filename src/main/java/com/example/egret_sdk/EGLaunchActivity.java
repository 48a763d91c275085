/*
 * Runs once at start-up. It records the package name, the installed version name and the Android
 * ID, and copies the server addresses from string resources into DWUtil. It then starts
 * EGMainActivity and finishes itself.
 */
package com.example.egret_sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;

public class EGLaunchActivity extends Activity {
    public static String GAME_ID = "1";
    /**
     * Copied from DWUtil.appId when this class is initialised, so later changes to appId do not
     * reach it.
     */
    public static String APP_ID = DWUtil.appId;
    public static String APP_KEY = "";
    public static String PACKAGE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PACKAGE_NAME = getPackageName();
        try {
            // If the package lookup fails, the catch leaves s_versionName at its default.
            DWUtil.s_versionName = getPackageManager().getPackageInfo(PACKAGE_NAME, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        DWUtil.s_deviceUuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DWUtil.resIp = getString(R.string.res_ip);
        DWUtil.gServerIp = getString(R.string.g_server_ip);
        DWUtil.gserverPort = getString(R.string.g_server_port);
        startActivity(new Intent(this, EGMainActivity.class));
        finish();
    }
}
