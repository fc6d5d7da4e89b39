/*
 * Base binding for the message dialog layout, with no bindable variables.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DTextView;

public abstract class DialogMessageBinding extends ViewDataBinding {
    /**
     * The title, content and two button views are accepted but not kept in fields.
     */
    protected DialogMessageBinding(Object obj, View view, int i, DButton pbBtnCancel, DButton pbBtnOk, DTextView pbTvContent, DTextView pbTvTitle) {
        super(obj, view, i);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
