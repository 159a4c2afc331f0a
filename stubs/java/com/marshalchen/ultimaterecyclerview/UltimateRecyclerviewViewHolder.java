// Stand-in for com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder (the library
// is not served for androidx): the row holder of an UltimateViewAdapter.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
