package com.app.orsozoxi.Views.DropDown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter whose rows can be reordered by DragNDropListView. The data list itself is never
 * changed: mPosition[t] is the index in the data of the row now shown at position t, so after
 * moving the third row to the top it is {2, 0, 1}.
 */
public class DragNDropSimpleAdapter extends SimpleAdapter {

	private final int[] mPosition;
	private final int mHandler;

	/**
	 * handler is the id of the view inside each row that starts a drag when touched.
	 */
	public DragNDropSimpleAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to, int handler) {
		super(context, data, resource, from, to);
		mHandler = handler;
		mPosition = new int[data.size()];
		for (int i = 0; i < mPosition.length; i++)
			mPosition[i] = i;
	}

	public int[] getmPosition() {
		return mPosition;
	}

	public int getDragHandler() {
		return mHandler;
	}

	/**
	 * Moves the row shown at position from to position to; the rows between shift by one.
	 */
	public void onItemDrop(int from, int to) {
		if (from == to || from < 0 || to < 0 || from >= mPosition.length || to >= mPosition.length)
			return;
		int moved = mPosition[from];
		if (from < to)
			System.arraycopy(mPosition, from + 1, mPosition, from, to - from);
		else
			System.arraycopy(mPosition, to, mPosition, to + 1, from - to);
		mPosition[to] = moved;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(mPosition[position], convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return super.getDropDownView(mPosition[position], convertView, parent);
	}

	@Override
	public Object getItem(int position) {
		return super.getItem(mPosition[position]);
	}

	@Override
	public long getItemId(int position) {
		return mPosition[position];
	}
}
