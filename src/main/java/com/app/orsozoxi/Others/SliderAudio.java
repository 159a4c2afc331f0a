package com.app.orsozoxi.Others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The audio position slider, in milliseconds between min and max. Only a drag by the user is
 * reported to the listener; setValue from the player's position updates is not.
 */
public class SliderAudio extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private int min = 0;
    private OnValueChangedListener listener;

    public SliderAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setValue(int value) {
        setProgress(value - min);
    }

    public void setMin(int min) {
        int max = getMax() + this.min;
        this.min = min;
        setMax(max);
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max - min);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onValueChanged(getProgress() + min);
    }
}
