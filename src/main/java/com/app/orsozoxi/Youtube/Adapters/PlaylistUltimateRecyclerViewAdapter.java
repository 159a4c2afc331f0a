/*
 * Binds a list of playlist entries to rows of the playlist_items_row layout in an
 * UltimateRecyclerView. Each row shows the entry's channel title and a thumbnail loaded with
 * Picasso. Tapping a row records the entry through Orsozoxi.setSelectedPlaylistItem and opens
 * FullscreenDemoActivity with the entry id as "playlistId" and the channel title as "title". The
 * constructor's list is held by reference, so the item count and binding both read whatever it
 * holds at call time. Headers are stubbed: all positions share header id 0 and no header holder is
 * made.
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

import com.app.orsozoxi.Orsozoxi;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Youtube.Beans.PlaylistItemDetails;
import com.app.orsozoxi.Youtube.FullscreenDemoActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlaylistUltimateRecyclerViewAdapter extends UltimateViewAdapter<PlaylistUltimateRecyclerViewAdapter.SimpleViewHolder> {

    /**
     * Universal Image Loader display settings: memory caching, the launcher icon for a failed load
     * or empty URI, exact scaling and RGB_565 bitmaps.
     */
    private DisplayImageOptions options;
    /**
     * Replaced by the constructor argument, so that argument must be non-null or
     * getAdapterItemCount throws.
     */
    ArrayList<PlaylistItemDetails> mItems = new ArrayList<>();
    Activity activity;

    /**
     * Used for data rows and for header and footer views alike; findViewById returns null for any
     * id a given view lacks.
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

    public PlaylistUltimateRecyclerViewAdapter(Activity context, ArrayList<PlaylistItemDetails> Data) {
        this.activity = context;
        this.mItems = Data;
        // An IllegalStateException from the builder is swallowed, leaving options null instead of
        // failing construction.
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
        // Inflated without attaching to parent, since RecyclerView attaches rows itself; the
        // trailing braces create an anonymous subclass of the holder.
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_items_row, parent, false)) {};

    }

    @Override
    public int getAdapterItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // Positions at or past the list size are left unbound instead of making get throw
        // IndexOutOfBoundsException.
        if(position < mItems.size()) {

            holder.mNameTextView.setText(mItems.get(position).getSnippet().getChannelTitle());

            // Chooses the high thumbnail unless it or its URL is null. Example: high present with
            // a URL loads high; high null loads medium. In the fallback the medium thumbnail and
            // its URL must exist, or the chained getters throw.
            if (mItems.get(position).getSnippet().getThumbnails().getHigh() == null
                    || mItems.get(position).getSnippet().getThumbnails().getHigh().getUrl() == null) {
                Log.d("test", "medium");
                // fit() scales the image to the ImageView's measured size, so Picasso waits for
                // layout before loading.
                Picasso.with(activity)
                        .load(mItems.get(position).getSnippet().getThumbnails().getMedium().getUrl().toString())
                        .fit()
                        .into(holder.mImageView);
            } else {
                Picasso.with(activity)
                        .load(mItems.get(position).getSnippet().getThumbnails().getHigh().getUrl().toString())
                        .fit()
                        .into(holder.mImageView);
            }


            // A new listener replaces the old one on each bind, so a recycled row acts on the
            // position it was last bound to.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped entry is stored through the static setter in addition to the id
                    // and title extras passed in the intent.
                    Orsozoxi.setSelectedPlaylistItem(mItems.get(position));
                    Intent intent = new Intent(activity, FullscreenDemoActivity.class);
                    intent.putExtra("playlistId", mItems.get(position).getId());
                    intent.putExtra("title", mItems.get(position).getSnippet().getChannelTitle());

                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position returns the same header id.
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No separate header holder is created.
        return null;
    }

}
