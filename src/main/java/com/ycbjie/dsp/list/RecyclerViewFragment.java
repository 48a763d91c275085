/*
 * Lists the subtype's video URLs in a RecyclerView under a VideoView, and tapping a row plays that
 * clip. The adapter reads the inherited videos list directly, so a reload only needs
 * notifyDataSetChanged.
 */
package com.ycbjie.dsp.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ycbjie.dsp.FragmentBase;

//视频列表(RecyclerView), 点击播放
public class RecyclerViewFragment extends FragmentBase {
    /**
     * Created together with the fragment, so it exists before onVideosLoaded can notify it.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setPadding(24, 24, 24, 24);
            // The empty anonymous subclass is needed because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(item) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(videos.get(position));
            // The position is read when the click happens rather than when the row is bound, so it
            // follows rows that have moved since.
            holder.itemView.setOnClickListener(v -> play(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return listAndVideo(list);
    }

    @Override
    protected void onVideosLoaded() {
        adapter.notifyDataSetChanged();
    }
}
