package com.app.orsozoxi.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows Coptic text. Callers write a word gap as '%' (and " >" as ">") for the Coptic font; the
 * view draws each '%' as a space.
 */
public class CustomCopticTextView extends AppCompatTextView {

    public CustomCopticTextView(Context context) {
        super(context);
    }

    public CustomCopticTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : text.toString().replace('%', ' '), type);
    }
}
