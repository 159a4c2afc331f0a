/*
 * Draws a filled orange circle sized to the shorter side of the view, with a white icon on it. The
 * playing flag, set only by Play and Pause, decides in onDraw whether two bars or a triangle are
 * drawn. Each of those calls also updates the spoken description and invalidates the view so the
 * new icon is redrawn.
 */
package com.app.orsozoxi.Others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.app.orsozoxi.R;

/**
 * A round play/pause button. Play() shows the pause bars (audio is playing), Pause() shows the
 * play triangle (audio is paused). The content description names the action a tap performs.
 */
public class PlayPauseView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for the triangle on every draw, and reset first so segments from the last frame are
     * not kept.
     */
    private final Path path = new Path();
    private boolean playing = false;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#EE7429"));
        iconPaint.setColor(Color.WHITE);
        setClickable(true);
        setContentDescription(context.getString(R.string.media_play));
    }

    public void Play() {
        playing = true;
        setContentDescription(getContext().getString(R.string.media_pause));
        invalidate();
    }

    public void Pause() {
        playing = false;
        setContentDescription(getContext().getString(R.string.media_play));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // r is half the shorter side so the circle fits, and s is half of r; e.g. a 100x80 view
        // gives r = 40 and s = 20, so each bar is 11 wide (0.55 * s) and 40 tall.
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        float cx = w / 2f, cy = h / 2f, s = r / 2f;
        canvas.drawCircle(cx, cy, r, circlePaint);
        if (playing) {
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.25f, cy + s, iconPaint);
            canvas.drawRect(cx + s * 0.25f, cy - s, cx + s * 0.8f, cy + s, iconPaint);
        } else {
            path.reset();
            // The triangle points right, from x = cx - 0.6s to cx + s, spanning cy - s to cy + s.
            path.moveTo(cx - s * 0.6f, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.6f, cy + s);
            path.close();
            canvas.drawPath(path, iconPaint);
        }
    }
}
