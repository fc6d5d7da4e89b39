/*
 * Shows one option row: an icon and title taken from the view model's option observable, plus a
 * root click that forwards to the view model. setViewModel and option changes set dirty bits and
 * request a rebind; executeBindings snapshots and clears them, re-reads the option and rewrites
 * icon and title, while the click listener is rebuilt only when the view model itself changes or
 * everything is invalidated.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellevik.tech.batterycare.data.model.Option;
import com.tellevik.tech.batterycare.screen.home.OptionItemViewModel;
import com.tellevik.tech.batterycare.utils.ViewUtils;
import com.tellevik.tech.batterycare.widget.DTextView;

public class OptionItemBinding extends HomeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; the three mapped views (root, icon, title) are all found
        // by their binding tags.
        sViewsWithIds = null;
    }

    // reused click listener, rebound to the current view model
    private OptionItemBinding.OptionClickListener optionClickListener;

    /**
     * Bits: 0x1 option contents, 0x2 view model, 0x4 invalidate-all; fully set until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    private final AppCompatImageView icon;
    private final DTextView titleView;

    private final ConstraintLayout rootLayout;

    public OptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.titleView = (DTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOption((ObservableField<Option>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOption(ObservableField<Option> object, int fieldId) {
        // Only field id 0, which ObservableField.set reports, marks the option dirty and triggers
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OptionItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The 0x2 bit makes the next pass re-read the option from the new view model and re-point
        // the click listener at it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelOptionIconResId = 0;
        String viewModelOptionTitle = null;
        OptionItemViewModel viewModel = this.viewModel;
        ObservableField<Option> viewModelOption = null;
        Option viewModelOptionValue = null;
        OptionItemBinding.OptionClickListener viewModelClickListener = null;

        // 0x7 covers every bit, so any change re-reads the option; a null view model, option field
        // or option value leaves the title null and the icon id 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelOption = viewModel.option;
            }
            // Keeps the slot-0 listener on the current option observable, so a new view model's
            // option takes over and the old one stops triggering rebinds.
            updateRegistration(0, viewModelOption);

            if (viewModelOption != null) {
                viewModelOptionValue = viewModelOption.get();
            }

            if (viewModelOptionValue != null) {
                viewModelOptionTitle = viewModelOptionValue.getTitle();
                viewModelOptionIconResId = viewModelOptionValue.getIcon();
            }

            // 0x6 excludes the option bit: when only the option's value changed the handler is
            // still the same view model, so the listener is left as it was. With a null view model
            // the listener stays null and the root's click handler is cleared below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                OptionItemBinding.OptionClickListener listener = this.optionClickListener;
                if (listener == null) {
                    // Created on first need and then reused, so later rebinds allocate no new
                    // listener.
                    listener = new OptionItemBinding.OptionClickListener();
                    this.optionClickListener = listener;
                }
                viewModelClickListener = listener.withHandler(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewUtils.loadImageResource(this.icon, viewModelOptionIconResId);
            TextViewBindingAdapter.setText(this.titleView, viewModelOptionTitle);
        }
    }

    /**
     * One instance per binding; withHandler swaps its target in place and returns null for a null
     * handler, so the result can go straight to setOnClickListener.
     */
    public static class OptionClickListener implements View.OnClickListener {
        private OptionItemViewModel handler;

        @Override
        public void onClick(View arg0) {
            handler.onItemClick(arg0);
        }

        public OptionItemBinding.OptionClickListener withHandler(OptionItemViewModel handler) {
            this.handler = handler;
            if (this.handler == null) {
                return null;
            }
            return this;
        }
    }
}
