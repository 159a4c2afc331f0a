package com.app.orsozoxi.Views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A clickable span drawn without an underline. */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
