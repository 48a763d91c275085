/*
 * Shows one VideoView that fills the fragment and starts the first clip when videos load. A tap or
 * the end of a clip moves to the next one, wrapping round.
 */
package com.ycbjie.dsp.tiktok;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.ycbjie.dsp.FragmentBase;

//一次一个全屏视频, 点击或播完换下一个
public class TikTok1ListFragment extends FragmentBase {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new VideoView(getContext());
        videoView.setOnClickListener(v -> playNext());
        videoView.setOnCompletionListener(mp -> playNext());
        return videoView;
    }

    private void playNext() {
        if (!videos.isEmpty()) {
            // With two clips, the clip after index 1 is (1+1)%2 = 0, back to the first.
            play((playing + 1) % videos.size());
        }
    }

    @Override
    protected void onVideosLoaded() {
        if (!videos.isEmpty()) {
            play(0);
        }
    }
}
