/*
 * Abstract binding whose bound view is a SuperRecyclerView, exposed as the public field
 * recyclerView. setVariable accepts no id and always returns false.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.widget.SuperRecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final SuperRecyclerView recyclerView;

    /**
     * The subclass passes the view from slot 0 of its bindings array, which is the root.
     */
    protected RecyclerViewBinding(final Object bindingComponent, final View root, final int localFieldCount, final SuperRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
