/*
 * Declares a View subclass with the two constructors used from code and from layout inflation; it
 * adds no drawing or behaviour.
 */
package com.app.orsozoxi.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A date label view that screens declare. */
public class MenuDateView extends View {

    public MenuDateView(Context context) {
        super(context);
    }

    public MenuDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
