/*
 * Runs a snowfall on the main thread. The setters only store settings, and addFlake reads them
 * again on each tick, so a change during a run applies to later flakes. startSnowing sets a
 * deadline and posts the generate runnable, which adds one animated ImageView per tick and reposts
 * itself until the deadline passes. Each flake removes itself when its animation ends. stopSnowing
 * cancels any pending tick and removes all children at once.
 */
package com.app.orsozoxi.Views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Falling snow: while snowing, a flake image of random size drops from a random place at the top
 * every generate-timing ms, taking the animate duration to fall (optionally curving and fading),
 * until the whole-animate timing is over or stopSnowing is called.
 */
public class SnowFlakesLayout extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private long wholeAnimateTiming;
    private long animateDuration;
    private long generateSnowTiming;
    private int maxSize;
    private int minSize;
    private int imageResourceID;
    private boolean randomCurving;
    private boolean alphaFade;
    /**
     * Deadline in System.currentTimeMillis terms; generate stops reposting once the clock is past
     * it.
     */
    private long stopAt;
    private final Runnable generate = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() > stopAt) return;
            addFlake();
            handler.postDelayed(this, generateSnowTiming);
        }
    };

    public SnowFlakesLayout(Context context) {
        super(context);
    }

    public SnowFlakesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        removeAllViews();
    }

    public void setWholeAnimateTiming(long wholeAnimateTiming) {
        this.wholeAnimateTiming = wholeAnimateTiming;
    }

    public void setAnimateDuration(long animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setGenerateSnowTiming(long generateSnowTiming) {
        this.generateSnowTiming = generateSnowTiming;
    }

    public void setRandomSnowSizeRange(int max, int min) {
        this.maxSize = max;
        this.minSize = min;
    }

    public void setImageResourceID(int imageResourceID) {
        this.imageResourceID = imageResourceID;
    }

    public void setEnableRandomCurving(boolean randomCurving) {
        this.randomCurving = randomCurving;
    }

    public void setEnableAlphaFade(boolean alphaFade) {
        this.alphaFade = alphaFade;
    }

    public void startSnowing() {
        // Dropping a pending tick first keeps a second start from running two generate chains at
        // once, which would double the flake rate.
        handler.removeCallbacks(generate);
        stopAt = System.currentTimeMillis() + wholeAnimateTiming;
        handler.post(generate);
    }

    public void stopSnowing() {
        handler.removeCallbacks(generate);
        removeAllViews();
    }

    private void addFlake() {
        // The size in dp runs from minSize to maxSize inclusive: min 10 and max 20 give
        // nextInt(11), so 10..20. When max is below min, Math.max keeps the bound at 1, so every
        // flake gets minSize.
        int size = minSize + random.nextInt(Math.max(1, maxSize - minSize + 1));
        int px = (int) (size * getResources().getDisplayMetrics().density);
        ImageView flake = new ImageView(getContext());
        flake.setImageResource(imageResourceID);
        addView(flake, new LayoutParams(px, px));
        // Before layout getWidth is 0; clamping to 1 keeps nextInt from throwing and places the
        // flake at x 0.
        int width = Math.max(getWidth(), 1);
        flake.setX(random.nextInt(width));
        // Starting one flake height above the top makes the flake enter from out of view.
        flake.setY(-px);
        // The fall is at least the screen height, so flakes leave the view even before it has been
        // measured.
        float height = Math.max(getHeight(), getResources().getDisplayMetrics().heightPixels);
        // With curving, the drift is nextInt(width/4+1) minus width/8: width 800 gives 0..200
        // minus 100, so -100..100 px. The end action removes the flake so children do not pile up.
        flake.animate()
                .translationY(height)
                .translationXBy(randomCurving ? random.nextInt(width / 4 + 1) - width / 8f : 0)
                .alpha(alphaFade ? 0f : 1f)
                .setDuration(animateDuration)
                .withEndAction(() -> removeView(flake))
                .start();
    }
}
