/*
 * Keeps one shared instance whose onKeyDown ends the game by finishing the activity passed to it.
 */
package com.JW99593311.JWQJGamePlaza03.comm;

import android.app.Activity;

public class DWActivityCon {
    private static final DWActivityCon instance = new DWActivityCon();

    public static DWActivityCon getInstance() {
        return instance;
    }

    //退出游戏: 关闭主界面
    public void onKeyDown(Activity activity) {
        activity.finish();
    }
}
