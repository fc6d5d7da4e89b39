/*
 * Adapts the home option list to a RecyclerView and adds two fixed rows after the options: a
 * native ad row and an empty footer. getItemViewType marks those two rows with negative types,
 * onCreateViewHolder picks a holder for each type, and only option rows are bound. Each option row
 * wraps an OptionItemViewModel, which passes clicks with their position back to the adapter's
 * listener.
 */
package com.tellevik.tech.batterycare.screen.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.adapter.BaseRecyclerAdapter;
import com.tellevik.tech.batterycare.binding.BaseLayoutBinding;
import com.tellevik.tech.batterycare.binding.FrameBindingBase;
import com.tellevik.tech.batterycare.binding.HomeItemBinding;
import com.tellevik.tech.batterycare.data.model.Option;
import com.tellevik.tech.batterycare.utils.AdManager;

public class OptionListAdapter extends BaseRecyclerAdapter<Option, RecyclerView.ViewHolder> {

    OptionListAdapter(Context context) {
        super(context);
    }

    // Two extra rows follow the options: a native ad row and an empty footer row
    @Override
    public int getItemCount() {
        return getItems().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with six options: the count is 8, so position 7 gives -2 for the footer, 6 gives
        // -1 for the ad, and 0 to 5 return themselves. Option types are never negative, so they
        // cannot clash with the two special codes. Each option row also gets its own type, so its
        // holder is only reused for that same position.
        if (position == getItemCount() - 1) return -2;
        if (position == getItemCount() - 2) return -1;
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-negative type falls to default and becomes an option row.
        switch (viewType) {
            case -1:
                FrameBindingBase frameItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_main_ads, parent, false);
                // An AdViewHolder starts a native ad load in its constructor, so each new holder
                // of type -1 makes one more ad request.
                return new AdViewHolder(parent.getContext(), frameItemBinding);
            case -2:
                BaseLayoutBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_main_empty, parent, false);
                return new EmptyViewHolder(itemBinding);
            default:
                HomeItemBinding homeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_main, parent, false);
                // The holder keeps the listener value it is given here, so a listener set later
                // does not reach holders that already exist.
                return new OptionViewHolder(homeItemBinding, onItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad and footer holders need no binding. Option holders only occur at positions below the
        // item count, so getItem gets a valid index.
        if (holder instanceof OptionViewHolder) {
            ((OptionViewHolder) holder).bind(getItem(position), position);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(BaseLayoutBinding binding) {
            super(binding.getRoot());
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(Context context, FrameBindingBase binding) {
            super(binding.getRoot());
            FrameLayout adFrameLayout = binding.frameLayout;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                // The inflated ad view is handed to AdManager together with the frame that will
                // show it.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.item_list_main_ad_unified, null, false);
                AdManager.loadNativeAd(context, adFrameLayout, adView, context.getString(R.string.admob_app_id), context.getString(R.string.unified_ad_unit_id));
            }
        }
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        private HomeItemBinding binding;
        private OptionItemViewModel viewModel;

        OptionViewHolder(HomeItemBinding binding, BaseRecyclerAdapter.OnItemClickListener<Option> listener) {
            super(binding.getRoot());
            this.binding = binding;
            // One view model per holder, attached to the binding once; bind only swaps its
            // contents.
            viewModel = new OptionItemViewModel(listener);
            this.binding.setViewModel(viewModel);
        }

        void bind(Option option, int position) {
            viewModel.setOption(option);
            viewModel.setPosition(position);
            // Applies the new option and position at once, so a recycled row never draws the
            // previous option for a frame.
            binding.executePendingBindings();
        }
    }
}
