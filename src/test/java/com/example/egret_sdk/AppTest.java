/*
 * Base for the app tests. Each test starts from the launch activity under Robolectric, follows its
 * intent into EGMainActivity and keeps the engine. game() plays the game's side through the
 * registered messFunSendNative callback, and lastSent reads what the native side sent back.
 */
package com.example.egret_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.egret_sdk.egdsp.EGDspCC;
import com.example.egret_sdk.util.EGComUtil;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//从启动页开始, 由引擎替身扮演游戏一方
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected EGLaunchActivity launch;
    protected EGMainActivity main;
    protected EgretNativeAndroid engine;

    @Before
    public void start() {
        // Shared singletons are cleared first so no state carries over from an earlier test's
        // activity.
        EGWebViewCC.instance = null;
        EGDspCC.instance = new EGDspCC();
        launch = Robolectric.buildActivity(EGLaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        main = Robolectric.buildActivity(EGMainActivity.class, next).setup().get();
        engine = main.nativeAndroid;
    }

    protected void game(String... parts) {
        engine.interfaces.get("messFunSendNative").callback(String.join(EGComUtil.sp, parts));
        // Idling the main looper runs posted work, such as runOnUiThread toasts, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String lastSent() {
        return engine.sent.get(engine.sent.size() - 1);
    }
}
