package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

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

/**
 * Binds one home item, made of a ConstraintLayout root with an image and a DTextView, from the
 * Option held in the view model's observable option field. setViewModel and changes to that field
 * set dirty bits and request a rebind. executeBindings reads the bits once under the lock,
 * registers slot 0 on the current field, and writes the icon, the title and the click listener. A
 * single OptionClickListener is reused across rebinds and forwards clicks to the view model's
 * onItemClick. The bits are 0x1 for an option field change, 0x2 for a new view model and 0x4 for
 * full invalidation.
 */
public class HomeItemBindingImpl extends HomeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table is used; mapBindings fills all three slots from the layout's bound views.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final AppCompatImageView imageView;
    private final DTextView textView;
    private long mDirtyFlags = -1L;
    /**
     * This listener is cached so that rebinds reuse one object instead of creating a new one each
     * pass.
     */
    private OptionClickListener mCallback;

    public HomeItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root, the image and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, HomeItemBindingImpl.sIncludes, HomeItemBindingImpl.sViewsWithIds));
    }

    private HomeItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, index 0, is reserved for the view model's option field.
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (DTextView) bindings[2];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onOptionChanged(final ObservableField<Option> optionField, final int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final OptionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings re-read the option and also rebuild the click
            // listener.
            this.mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that variable id 1 has changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and cause another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OptionItemViewModel viewModel = this.viewModel;
        OptionClickListener mCallback = null;
        String title;
        int icon;
        // The mask 0x7 covers all three bits. If only the option changed (0x1), the content is
        // re-read, but the listener is left alone because 0x1 & 0x6 is 0.
        if ((0x7L & mDirtyFlags) != 0x0L) {
            ObservableField<Option> optionField;
            if (viewModel != null) {
                optionField = viewModel.option;
            } else {
                optionField = null;
            }
            // updateRegistration points slot 0 at the current field, or drops it when the field is
            // null, so later changes reach onFieldChange.
            updateRegistration(0, optionField);
            Option option;
            if (optionField != null) {
                option = optionField.get();
            } else {
                option = null;
            }
            // A null option gives a null title and icon 0, which are then written to the views.
            if (option != null) {
                title = option.getTitle();
                icon = option.getIcon();
            } else {
                title = null;
                icon = 0;
            }
            // The listener is recomputed only when the view model changed (0x2) or everything was
            // invalidated (0x4).
            if ((mDirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                OptionClickListener callback;
                if ((callback = this.mCallback) == null) {
                    callback = new OptionClickListener();
                    this.mCallback = callback;
                }
                // viewModel is non-null here, so setViewModel returns the cached listener itself.
                mCallback = callback.setViewModel(viewModel);
            }
        } else {
            icon = 0;
            title = null;
        }
        // If bit 0x6 is set with a null view model, mCallback is still null and the root loses its
        // click listener.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // After invalidateAll the flags are 4: 4 & 0x7 is nonzero, so the icon and title are
            // written, and 4 & 0x6 is nonzero, so the listener is also set.
            ViewUtils.loadImageResource(this.imageView, icon);
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 0x4, which lies inside both masks, 0x6 and 0x7, so a full pass follows.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // Only slot 0 is ever registered, so any other index is ignored.
        if (index != 0) {
            return false;
        }
        return this.onOptionChanged((ObservableField<Option>) o, fieldId);
    }

    /**
     * setViewModel returns null for a null view model, so the caller can clear the root's listener
     * with the same call.
     */
    public static class OptionClickListener implements View.OnClickListener {

        private OptionItemViewModel viewModel;

        public OptionClickListener setViewModel(final OptionItemViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
