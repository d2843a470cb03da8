/*
 * NumberPicker whose attribute-set constructors read the minimum, maximum and initial value from
 * the CustomNumberPicker styleable and apply them in that order. The context-only constructor
 * skips this and keeps NumberPicker's defaults.
 */
package com.alvolor.watchxpetandroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.alvolor.watchxpetandroid.R;

public class CustomNumberPicker extends NumberPicker
{
    public CustomNumberPicker(Context context) {
        super(context);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker, defStyleAttr, defStyleRes);
        try {
            // Styleable indices 2, 1 and 0 give min, max and value, each defaulting to 0. Min and
            // max are set before value so the value is applied against the new range.
            this.setMinValue(attributes.getInt(2, 0));
            this.setMaxValue(attributes.getInt(1, 0));
            this.setValue(attributes.getInt(0, 0));
        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters throws.
            attributes.recycle();
        }
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0, 0);
    }
    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr, 0);
    }
    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs, defStyleAttr, defStyleRes);
    }
}
