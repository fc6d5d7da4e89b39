package com.tellevik.tech.batterycare;

/**
 * The custom attributes of the app's views, each array in the index order its view reads.
 */
public final class StyleableAttrs {
    /** 0: font (1 Light, else Bold). */
    public static final int[] DButton = {R.attr.buttonFont};
    /** 0: font (2 Bold, else Light). */
    public static final int[] DTextView = {R.attr.textFont};
    /** 0: description, 1: checked, 2: enabled, 3: title. */
    public static final int[] SettingItemView = {R.attr.itemDescription, R.attr.itemChecked, R.attr.itemEnabled, R.attr.itemTitle};

    private StyleableAttrs() {
    }
}
