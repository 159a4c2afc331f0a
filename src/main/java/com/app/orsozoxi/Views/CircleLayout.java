/*
 * Children are measured to a quarter of the smaller side and placed evenly on a circle offset by
 * startAngle. Selecting an item recomputes startAngle and requests a layout, so items jump to
 * their places without animation. Taps on items reach onItemTapped, which is attached to each
 * child after inflation, and taps on the layout's own area reach the center listener.
 */
package com.app.orsozoxi.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A circular menu: the items sit on a circle and the selected one is at the top. Tapping another
 * item turns the circle to bring it to the top (selected, then rotation finished); tapping the
 * selected item clicks it. A tap in the middle is a center click.
 */
public class CircleLayout extends ViewGroup {

    public interface OnItemSelectedListener {
        void onItemSelected(View view, String name);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String name);
    }

    public interface OnRotationFinishedListener {
        void onRotationFinished(View view, String name);
    }

    public interface OnCenterClickListener {
        void onCenterClick();
    }

    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;
    private OnRotationFinishedListener onRotationFinishedListener;
    private OnCenterClickListener onCenterClickListener;
    private View selectedView;
    /** Angle (degrees) of the first item; the selected item is kept at 270 (the top). */
    private float startAngle = 270;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children with their own listeners take taps first, so only touches on the layout's free
        // space count as center clicks.
        setOnClickListener(v -> {
            if (onCenterClickListener != null) onCenterClickListener.onCenterClick();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Listeners are attached only here, so children added later in code get none.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this::onItemTapped);
        }
        // The first child starts selected, matching the initial startAngle of 270 that puts child
        // 0 at the top.
        if (getChildCount() > 0) selectedView = getChildAt(0);
    }

    private void onItemTapped(View item) {
        // Items that are not CircleImageView report a null name.
        String name = item instanceof CircleImageView ? ((CircleImageView) item).getName() : null;
        if (item == selectedView) {
            if (onItemClickListener != null) onItemClickListener.onItemClick(item, name);
            return;
        }
        // Example: with 4 items, tapping index 1 gives 270 - 90 = 180, so in onLayout that item's
        // angle is 180 + 90 = 270, the top.
        startAngle = 270 - 360f * indexOfChild(item) / getChildCount();
        selectedView = item;
        // The items move on the next layout pass, so the rotation-finished callback comes right
        // after the selection callback.
        requestLayout();
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(item, name);
        if (onRotationFinishedListener != null) onRotationFinishedListener.onRotationFinished(item, name);
    }

    public View getSelectedItem() {
        return selectedView;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnRotationFinishedListener(OnRotationFinishedListener listener) {
        onRotationFinishedListener = listener;
    }

    public void setOnCenterClickListener(OnCenterClickListener listener) {
        onCenterClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no height constraint the layout is square, as tall as it is wide.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        // Every child is forced to a square a quarter of the smaller side, whatever its own layout
        // params say.
        int childSpec = MeasureSpec.makeMeasureSpec(size / 4, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(childSpec, childSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        float cx = (r - l) / 2f, cy = (b - t) / 2f;
        // The radius is pulled in by half an item so items stay inside the bounds; child 0's width
        // serves for all, since all children share one size.
        float radius = Math.min(r - l, b - t) / 2f - getChildAt(0).getMeasuredWidth() / 2f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Because screen y points down, angles grow clockwise and 270 degrees is straight up.
            double angle = Math.toRadians(startAngle + 360f * i / count);
            int half = child.getMeasuredWidth() / 2;
            int x = Math.round(cx + (float) (radius * Math.cos(angle)));
            int y = Math.round(cy + (float) (radius * Math.sin(angle)));
            child.layout(x - half, y - half, x + half, y + half);
        }
    }
}
