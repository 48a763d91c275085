/*
 * Lists the subtype's video URLs in a ListView under a VideoView, and tapping a row plays that
 * clip. The adapter wraps the inherited videos list, so a reload only needs a notify.
 */
package com.ycbjie.dsp.csp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ycbjie.dsp.FragmentBase;

//视频列表, 点击播放
public class CspListFragment extends FragmentBase {
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        // Built in onCreateView, which runs before onViewCreated triggers initData and so before
        // onVideosLoaded uses it.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, videos);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> play(position));
        return listAndVideo(list);
    }

    @Override
    protected void onVideosLoaded() {
        adapter.notifyDataSetChanged();
    }
}
