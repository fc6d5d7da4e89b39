/*
 * Binds one home-screen option row. The option's title goes into the label, its icon resource into
 * the image view, and a tap on the row is routed to the view model's onItemClick. dirtyFlags
 * records what changed. executeBindings reloads the label and icon on any change, but rebinds the
 * click listener only when the view model was set or everything was invalidated. One
 * OptionClickListener is created lazily and reused for each later model.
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

public class HomeOptionItemBinding extends HomeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final AppCompatImageView iconView;
    private final DTextView labelView;

    private OptionClickListener clickListener;

    /**
     * Bits are 0x1 when the option field changed, 0x2 when the view model was set and 0x4 for a
     * full invalidation. Mask 7 tests any change and mask 6 tests model-level changes only.
     */
    private long dirtyFlags = -1L;

    public HomeOptionItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable final OptionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OptionItemViewModel viewModel = this.viewModel;
        String label = null;
        // These stay null and 0 when the model, its option field or the option itself is missing,
        // and those values are passed to the views instead of the previous item's.
        int iconRes = 0;
        OptionClickListener listener = null;
        if ((flags & 7) != 0) {
            final ObservableField<Option> option = viewModel != null ? viewModel.option : null;
            // Re-registering on every pass moves slot 0 to the option field of the current model,
            // or unregisters it when there is none.
            updateRegistration(0, option);
            final Option val = option != null ? option.get() : null;
            if (val != null) {
                label = val.getTitle();
                iconRes = val.getIcon();
            }
            // Example: if only the option changes, flags is 0x1 and 0x1 & 6 is 0, so the click
            // listener is left as it was. Setting a new model gives 0x2 and rebinds it.
            if ((flags & 6) != 0 && viewModel != null) {
                listener = clickListener;
                if (listener == null) {
                    listener = new OptionClickListener();
                    clickListener = listener;
                }
                // When viewModel is null this block is skipped. listener stays null, so the row's
                // click handler is cleared below.
                listener = listener.bind(viewModel);
            }
        }
        if ((flags & 6) != 0) {
            rootLayout.setOnClickListener(listener);
        }
        if ((flags & 7) != 0) {
            ViewUtils.loadImageResource(iconView, iconRes);
            TextViewBindingAdapter.setText(labelView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Forwards a click to the model it was last bound to. The binding keeps one instance and
     * rebinds it rather than creating a listener for every pass.
     */
    public static class OptionClickListener implements View.OnClickListener {

        private OptionItemViewModel value;

        public OptionClickListener bind(OptionItemViewModel val) {
            this.value = val;
            // Returning null for a null model lets callers clear the view's listener instead of
            // attaching one with no model.
            return val == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is set whenever this listener is attached by the binding, because bind returns
            // the listener only for a non-null model.
            value.onItemClick(view);
        }
    }

    private HomeOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 provides the single observable slot used for the option field. Slots
        // 0 to 2 come from binding tags, since viewsWithIds is null.
        super(bindingComponent, root, 1);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);
        labelView = (DTextView) bindings[2];
        labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOptionChanged((ObservableField<Option>) object, fieldId);
        }
        return false;
    }

    /**
     * Only the catch-all field id sets bit 0x1 and asks for a rebind. Other ids return false.
     */
    private boolean onOptionChanged(final ObservableField<Option> var, final int fieldId) {
        switch (fieldId) {
            case com.tellevik.tech.batterycare.BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }
}
