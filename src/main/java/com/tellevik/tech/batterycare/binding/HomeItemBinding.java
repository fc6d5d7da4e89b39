/*
 * Abstract binding for a home option item; it holds an OptionItemViewModel that subclasses fill
 * through setViewModel. setVariable accepts no id and always returns false, so setViewModel is the
 * only way to supply the view model.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.screen.home.OptionItemViewModel;

public abstract class HomeItemBinding extends ViewDataBinding {

    protected OptionItemViewModel viewModel;

    /**
     * localFieldCount reserves observable slots in ViewDataBinding; the subclass passes 1.
     */
    protected HomeItemBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(final OptionItemViewModel p0);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
