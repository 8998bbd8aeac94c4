package com.fentetia.refrigeration.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view used by the profile layouts; the drawing is the circle image view library's.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
