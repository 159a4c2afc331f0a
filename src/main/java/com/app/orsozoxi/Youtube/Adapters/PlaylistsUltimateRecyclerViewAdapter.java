/*
 * Binds a list of playlists to rows of the playlists_row layout in an UltimateRecyclerView. Each
 * row shows the playlist's channel title and a Picasso-loaded thumbnail. Tapping a row starts
 * PlayListItemsActivity with the playlist id as "playlistId" and the channel title as "title". The
 * list given to the constructor is kept by reference and read on each count and bind. Header
 * support is stubbed, with a constant header id and no header holder.
 */
package com.app.orsozoxi.Youtube.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.orsozoxi.R;
import com.app.orsozoxi.Youtube.Beans.PlaylistItem;
import com.app.orsozoxi.Youtube.PlayListItemsActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlaylistsUltimateRecyclerViewAdapter extends UltimateViewAdapter<PlaylistsUltimateRecyclerViewAdapter.SimpleViewHolder> {

    /**
     * Universal Image Loader options: memory caching, the launcher icon for failures and empty
     * URIs, exact scaling, RGB_565 bitmaps.
     */
    private DisplayImageOptions options;
    /**
     * Overwritten by the constructor's list, which must be non-null for getAdapterItemCount to
     * work.
     */
    ArrayList<PlaylistItem> mItems = new ArrayList<>();
    Activity activity;

    /**
     * Also used for header and footer views; any of the three ids missing from a view leaves that
     * field null.
     */
    public class SimpleViewHolder extends UltimateRecyclerviewViewHolder {
        public final TextView mNameTextView;
        public final ImageView mImageView;
        public final RelativeLayout relativeLayout;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.tv_title);
            relativeLayout = itemView.findViewById(R.id.v_item);
            mImageView = itemView.findViewById(R.id.iv_menu);

        }
    }

    public PlaylistsUltimateRecyclerViewAdapter(Activity context, ArrayList<PlaylistItem> Data) {
        this.activity = context;
        this.mItems = Data;
        // An IllegalStateException from the builder is caught and ignored, so options stays null
        // in that case.
        try {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .showImageOnFail(R.mipmap.ic_launcher)
                    .showImageForEmptyUri(R.mipmap.ic_launcher)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        catch(IllegalStateException e){

        }
    }

    @Override
    public SimpleViewHolder newFooterHolder(View view) {
        return new SimpleViewHolder(view);
    }

    @Override
    public SimpleViewHolder newHeaderHolder(View view) {
        return new SimpleViewHolder(view);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself; the braces
        // make an anonymous holder subclass.
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlists_row, parent, false)) {};

    }

    @Override
    public int getAdapterItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // Skips positions that are not valid list indexes, which would otherwise throw on get.
        if(position < mItems.size()) {

            holder.mNameTextView.setText(mItems.get(position).getSnippet().getChannelTitle());

            // Falls back to the medium thumbnail when the high one or its URL is null. Example:
            // high with a null URL takes the first branch and loads the medium URL, which then
            // must not be null.
            if (mItems.get(position).getSnippet().getThumbnails().getHigh() == null || mItems.get(position).getSnippet().getThumbnails().getHigh().getUrl() == null) {
                Log.d("test", "medium");
                Picasso.with(activity)
                        .load(mItems.get(position).getSnippet().getThumbnails().getMedium().getUrl().toString())
                        .fit()
                        .into(holder.mImageView);
            } else {
                // fit() resizes to the ImageView bounds, deferring the request until the view is
                // measured.
                Picasso.with(activity)
                        .load(mItems.get(position).getSnippet().getThumbnails().getHigh().getUrl().toString())
                        .fit()
                        .into(holder.mImageView);
            }


            // Reassigned on every bind; the click reads mItems at the position captured at bind
            // time.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PlayListItemsActivity.class);
                    intent.putExtra("playlistId", mItems.get(position).getId());
                    intent.putExtra("title", mItems.get(position).getSnippet().getChannelTitle());

                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public long generateHeaderId(int position) {
        // All positions share header id 0.
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {


    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No header holder is supplied.
        return null;
    }

}
