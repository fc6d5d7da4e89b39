/*
 * A button that sets its typeface from TypefaceCache. Buttons created in code get the light font,
 * while inflated buttons pick their font from the first DButton styled attribute.
 */
package com.tellevik.tech.batterycare.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.tellevik.tech.batterycare.StyleableAttrs;
import com.tellevik.tech.batterycare.utils.TypefaceCache;

public class DButton extends AppCompatButton {
    public DButton(Context context) {
        super(context);
        setTypeface(TypefaceCache.loadTypeface("fonts/Gotham_Light.otf", context));
    }

    private void applyFont(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.DButton, defStyle, 0);
        final int selectFont = a.getInt(0, 0);
        // Value 1 gives light; any other value, including the unset default 0, gives bold. An
        // inflated button without the attribute is therefore bold.
        String strFont = selectFont == 1 ? "fonts/Gotham_Light.otf" : "fonts/Gotham_Bold.otf";
        setTypeface(TypefaceCache.loadTypeface(strFont, context));
        // The TypedArray is recycled once its value has been read.
        a.recycle();
    }

    public DButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs, 0);
    }

    public DButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs, defStyleAttr);
    }
}
