// Stand-in for the Egret runtime (a game engine, not rebuilt here): it shows a plain view and keeps
// the interfaces native registers and what native sends the game, so that a test or a try plays the game's side.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {
    public final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    public final List<String> sent = new ArrayList<>();//"name:message", in order
    public String gameUrl;
    private final FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
    }

    public boolean initialize(String url) {
        gameUrl = url;
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String message) {
        sent.add(name + ":" + message);
    }
}
