/*
 * A text view that sets its typeface from TypefaceCache. Views created in code get the light font,
 * while inflated views read the first DTextView styled attribute.
 */
package com.tellevik.tech.batterycare.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tellevik.tech.batterycare.StyleableAttrs;
import com.tellevik.tech.batterycare.utils.TypefaceCache;

public class DTextView extends androidx.appcompat.widget.AppCompatTextView {
    public DTextView(Context context) {
        super(context);
        setTypeface(TypefaceCache.loadTypeface("fonts/Gotham_Light.otf", context));
    }

    private void applyFont(Context context, AttributeSet attrs, int defStyle) {
        // defStyle lets a style supplied by the theme provide the attribute when the layout does
        // not.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.DTextView, defStyle, 0);
        final int selectFont = a.getInt(0, 0);
        // Only value 2 gives bold; the unset default 0 and any other value give light, which
        // matches the code-only constructor.
        String strFont = selectFont == 2 ? "fonts/Gotham_Bold.otf" : "fonts/Gotham_Light.otf";
        setTypeface(TypefaceCache.loadTypeface(strFont, context));
        a.recycle();
    }

    public DTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs, 0);
    }

    public DTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs, defStyleAttr);
    }

}
