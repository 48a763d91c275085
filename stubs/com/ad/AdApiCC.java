// Stand-in for the ad service (not rebuilt here): it logs and keeps each request, puts a plain
// placeholder in a banner's container, and grants nothing.
package com.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdApiCC {
    public static AdApiCC ins() {
        if (instance == null) {
            instance = new AdApiCC();
        }
        return instance;
    }
    public static AdApiCC instance;

    public final List<String> requests = new ArrayList<>();//"id_type"

    public void playAd(Activity activity, int id, int type, ViewGroup container) {
        Log.i("AdApiCC", "playAd id " + id + " type " + type);
        requests.add(id + "_" + type);
        if (container != null) {
            TextView placeholder = new TextView(activity);
            placeholder.setText("Ad");
            container.removeAllViews();
            container.addView(placeholder);
        }
    }
}
