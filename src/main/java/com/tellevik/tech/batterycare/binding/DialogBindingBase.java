/*
 * Gives the message dialog its title, content and OK button views as final fields. The constructor
 * takes them in the order button, then content, then title.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.widget.DTextView;

/**
 * Base for the dialog_message bindings.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final DTextView btnDialogOk;
    @NonNull
    public final DTextView tvDialogMessageContent;
    @NonNull
    public final DTextView tvDialogMessageTitle;

    protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                DTextView btnDialogOk, DTextView tvDialogMessageContent,
                                DTextView tvDialogMessageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialogOk = btnDialogOk;
        this.tvDialogMessageContent = tvDialogMessageContent;
        this.tvDialogMessageTitle = tvDialogMessageTitle;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id, which data binding takes as not handled, so nothing
        // is stored at this level.
        return false;
    }
}
