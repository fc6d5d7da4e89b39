/*
 * A settings row that inflates item_setting_switch into itself and fills its title, description
 * and switch from the SettingItemView styled attributes. Callers reach the switch through
 * getSwitchCompat.
 */
package com.tellevik.tech.batterycare.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.StyleableAttrs;

public class SettingItemView extends RelativeLayout {
    private SwitchCompat switchCompat;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // With a null parent, the row root's own layout_ attributes are ignored, and addView gives
        // it default layout parameters.
        View root = View.inflate(context, R.layout.item_setting_switch, null);
        addView(root);

        switchCompat = root.findViewById(R.id.switchOnOff);

        // Rows created in code have no attrs, so their texts and switch keep the layout defaults.
        if (attrs != null) {
            AppCompatTextView tvTitle = root.findViewById(R.id.title);
            AppCompatTextView tvDesc = root.findViewById(R.id.desc);
            SwitchCompat switchCompat = root.findViewById(R.id.switchOnOff);

            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingItemView, defStyleAttr, 0);

            // Attribute indices are 3 for the title and 0 for the description. Index 1 is the
            // initial checked state, defaulting to off, and index 2 is the enabled state,
            // defaulting to on.
            tvTitle.setText(a.getString(3));
            tvDesc.setText(a.getString(0));
            switchCompat.setChecked(a.getBoolean(1, false));
            switchCompat.setEnabled(a.getBoolean(2, true));

            a.recycle();
        }
    }

    public SwitchCompat getSwitchCompat() {
        return switchCompat;
    }
}
