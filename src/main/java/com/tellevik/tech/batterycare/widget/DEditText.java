/*
 * Text field that sets the light OTF font from the assets through TypefaceCache right after the
 * base constructor, so this font replaces any typeface given in XML attributes.
 */
package com.tellevik.tech.batterycare.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.tellevik.tech.batterycare.utils.TypefaceCache;

/**
 * Text field in the app's light font.
 */
public class DEditText extends AppCompatEditText {
    public DEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceCache.loadTypeface("fonts/Gotham_Light.otf", context));
    }
}
