/*
 * Per-row view model for one home option: it holds the row's Option as observable data for the
 * layout and forwards row clicks to the adapter's listener along with the row position.
 */
package com.tellevik.tech.batterycare.screen.home;

import android.view.View;

import androidx.databinding.ObservableField;

import com.tellevik.tech.batterycare.base.adapter.BaseRecyclerAdapter;
import com.tellevik.tech.batterycare.data.model.Option;

public class OptionItemViewModel {
    private int position;
    private BaseRecyclerAdapter.OnItemClickListener<Option> listener;
    public final ObservableField<Option> option = new ObservableField<>();

    OptionItemViewModel(BaseRecyclerAdapter.OnItemClickListener<Option> listener) {
        this.listener = listener;
    }

    public void setOption(Option option) {
        this.option.set(option);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Clicks made before setOption, or when there is no listener, are dropped. position is
     * whatever setPosition last stored, and 0 before any call.
     */
    public void onItemClick(View view) {
        if (this.listener != null && option.get() != null) {
            listener.onItemClicked(option.get(), position);
        }
    }
}
