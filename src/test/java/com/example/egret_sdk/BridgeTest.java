/*
 * Sends each bridge message from the game's side and checks what the native side does. It covers
 * the nativeInfo reply's fields, closing the activity, toasts, starting the video and browser
 * activities, the in-app web view and its back button, a clipboard round trip, and the tips
 * messages.
 */
package com.example.egret_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.JW99593311.JWQJGamePlaza03.comm.DWUserObj;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class BridgeTest extends AppTest {
    @Test
    public void nativeInfoAnswersTheFieldsInOrder() {
        DWUserObj.s_curUserName = "tom";
        game("nativeInfo");
        // A limit of -1 keeps trailing empty fields, so the count stays 19 even when the last
        // fields are blank.
        String[] fields = lastSent().split("@@")[1].split("##", -1);
        assertEquals(19, fields.length);
        assertEquals("http://127.0.0.1:8080/", fields[3]);
        // Fields are checked by position: index 6 holds the package name and index 8 the user name
        // set above.
        assertEquals("com.example.egret_sdk", fields[6]);
        assertEquals("tom", fields[8]);
        assertEquals("1.0", fields[11]);
    }

    @Test
    public void exitClosesTheGame() {
        game("exit");
        assertTrue(main.isFinishing());
    }

    @Test
    public void toasterShowsTheText() {
        game("toaster", "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playVideoPlaysTheUrl() {
        game("playVideo", "http://127.0.0.1/v.mp4");
        Intent intent = shadowOf(main).getNextStartedActivity();
        EGVideoActivity video = Robolectric.buildActivity(EGVideoActivity.class, intent).setup().get();
        // The activity's content view holds the VideoView as its only child.
        VideoView view = (VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void openliulanqiAsksTheBrowser() {
        game("openliulanqi", "http://127.0.0.1/page");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/page", intent.getDataString());
    }

    @Test
    public void openUrlShowsTheWebViewUntilBack() {
        game("openUrl", "http://127.0.0.1/a");
        EGWebViewCC web = EGWebViewCC.ins();
        assertEquals("http://127.0.0.1/a", shadowOf(web.mWebView).getLastLoadedUrl());
        assertNotNull(web.btnBack.getParent());
        // Back removes the web view from the screen, and the next openUrl attaches it again.
        web.btnBack.performClick();
        assertNull(web.mWebView.getParent());
        game("openUrl", "http://127.0.0.1/b");
        assertNotNull(web.mWebView.getParent());
        game("openUrl", "http://127.0.0.1/c");
        assertEquals("http://127.0.0.1/c", shadowOf(web.mWebView).getLastLoadedUrl());
    }

    @Test
    public void copyTextThenGetCopyTextAnswersIt() {
        game("getCopyText");
        // An empty clipboard gets no reply at all.
        assertTrue(engine.sent.isEmpty());
        game("copyText", "abc");
        game("getCopyText");
        assertEquals("messFunSendJs:getCopyText@@abc", lastSent());
    }

    @Test
    public void tipsReachTheGame() {
        // The tips helpers are called directly, not through a game message.
        EGMessageCC.ins().sendEgretTips("t");
        assertEquals("messFunSendJs:tips@@t", lastSent());
        EGMessageCC.ins().sendEgretTipsWin("w");
        assertEquals("messFunSendJs:tipsWin@@w", lastSent());
    }
}
