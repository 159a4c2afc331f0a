package com.app.orsozoxi.Views.DropDown;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows are reordered by dragging their handle view (see
 * DragNDropSimpleAdapter). While the finger moves, the dragged row follows it, one position at a
 * time.
 */
public class DragNDropListView extends ListView {

	private DragNDropSimpleAdapter mAdapter;
	/** Position of the row being dragged, or INVALID_POSITION when no drag is going on. */
	private int mDragPosition = INVALID_POSITION;

	public DragNDropListView(Context context) {
		super(context);
	}

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragNDropListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDragNDropAdapter(DragNDropSimpleAdapter adapter) {
		mAdapter = adapter;
		setAdapter(adapter);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag(ev))
			return true;
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mDragPosition == INVALID_POSITION) {
			if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || !startDrag(ev))
				return super.onTouchEvent(ev);
			return true;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				int position = positionAt((int) ev.getY());
				if (position != mDragPosition) {
					mAdapter.onItemDrop(mDragPosition, position);
					mDragPosition = position;
				}
				if (ev.getActionMasked() == MotionEvent.ACTION_UP)
					mDragPosition = INVALID_POSITION;
				return true;
			case MotionEvent.ACTION_CANCEL:
				mDragPosition = INVALID_POSITION;
				return true;
		}
		return true;
	}

	/** Starts a drag when the touch is on the handle view of a row. */
	private boolean startDrag(MotionEvent ev) {
		if (mAdapter == null)
			return false;
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int position = pointToPosition(x, y);
		if (position == INVALID_POSITION)
			return false;
		View row = getChildAt(position - getFirstVisiblePosition());
		View handle = row.findViewById(mAdapter.getDragHandler());
		if (handle == null)
			return false;
		Rect hit = new Rect();
		handle.getHitRect(hit);
		// The handle's rectangle is relative to the row, so it is moved by the row's offset.
		hit.offset(row.getLeft(), row.getTop());
		if (!hit.contains(x, y))
			return false;
		mDragPosition = position;
		return true;
	}

	/** The row under y; above the first row gives the first, below the last gives the last. */
	private int positionAt(int y) {
		int position = pointToPosition(getWidth() / 2, y);
		if (position != INVALID_POSITION)
			return position;
		if (getChildCount() > 0 && y < getChildAt(0).getTop())
			return getFirstVisiblePosition();
		return getLastVisiblePosition();
	}
}
