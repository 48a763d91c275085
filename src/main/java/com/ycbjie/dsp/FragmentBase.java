/*
 * Base for the video fragments. It keeps the current subtype's URLs in videos and reloads them
 * from DspCC when the view is created or initData is called. It then calls the subclass's
 * onVideosLoaded to refresh a list or start playback. Subclasses must assign videoView before play
 * runs.
 */
package com.ycbjie.dsp;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FragmentBase extends Fragment {
    protected final List<String> videos = new ArrayList<>();
    protected VideoView videoView;
    /**
     * Index in videos of the clip now playing.
     */
    protected int playing;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initData();
    }

    //加载当前大类小类的视频, randomRefresh时打乱一次
    public void initData() {
        videos.clear();
        videos.addAll(DspCC.getVideoList());
        if (DspCC.randomRefresh) {
            Collections.shuffle(videos);
            // Cleared after one shuffle, so later reloads keep file order until something sets the
            // flag again.
            DspCC.randomRefresh = false;
        }
        onVideosLoaded();
    }

    protected abstract void onVideosLoaded();

    protected void play(int index) {
        playing = index;
        // index must lie within videos.
        videoView.setVideoURI(Uri.parse(videos.get(index)));
        videoView.start();
    }

    public void releaseVideoView() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    //视频在上, 列表在下
    protected View listAndVideo(View list) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(getContext());
        // Both children get weight 1 with zero height, so each takes half of the layout.
        layout.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }
}
