package com.tellevik.tech.batterycare.core.event;

import com.tellevik.tech.batterycare.data.model.CleanItem;

/**
 * A scan or clean step, posted through EventBus: its type code, the item it concerns and, for the
 * cache clean, whether it succeeded.
 */
public class ScanEvent {
    private int type;
    private CleanItem item;
    private boolean success;

    public int getType() {
        return type;
    }

    public ScanEvent setType(int type) {
        this.type = type;
        return this;
    }

    public CleanItem getItem() {
        return item;
    }

    public ScanEvent setItem(CleanItem item) {
        this.item = item;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public ScanEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
