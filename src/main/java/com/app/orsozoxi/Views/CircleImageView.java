package com.app.orsozoxi.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.orsozoxi.R;

/** An item of the CircleLayout menu, with the name shown when it is selected (attribute name). */
public class CircleImageView extends ImageView {

    private String name;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            name = a.getString(R.styleable.CircleImageView_name);
            a.recycle();
        }
    }

    public String getName() {
        return name;
    }
}
