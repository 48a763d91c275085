/*
 * Checks start-up: the launch activity finishes, and EGMainActivity becomes the registered
 * instance. Its game frame holds the engine view, the engine loads the resource URL, and a
 * nativeInfo request gets a reply whose first field is 1.
 */
package com.example.egret_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void launchOpensTheGameAndJoinsTheBridge() {
        assertTrue(launch.isFinishing());
        assertSame(main, EGMainActivity.instance);
        assertSame(engine.getRootFrameLayout(), ((ViewGroup) main.findViewById(R.id.egretGameFrame)).getChildAt(0));
        assertEquals("http://127.0.0.1:8080/game/index.html", engine.gameUrl);
        game("nativeInfo");
        assertTrue(lastSent().startsWith("messFunSendJs:nativeInfo@@1##"));
    }
}
