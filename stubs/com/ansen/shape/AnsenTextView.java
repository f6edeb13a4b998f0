/*
 * Stand-in for the shape library's AnsenTextView, which no registry here serves: a TextView whose
 * solid colour, kept by setSolidColor, BR0() applies as its background.
 */
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AnsenTextView extends TextView {
    private int solidColor;

    public AnsenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void BR0() {
        setBackgroundColor(solidColor);
    }
}
