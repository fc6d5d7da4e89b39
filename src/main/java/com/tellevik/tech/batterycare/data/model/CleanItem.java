package com.tellevik.tech.batterycare.data.model;

import java.util.ArrayList;

/**
 * One row of the junk-clean list: a running app, an app cache, a junk file or a group of them.
 * The natural order is by size, smallest first.
 */
public class CleanItem implements Comparable<CleanItem> {
    public String packageName;
    public String name;
    public long size;
    public String path;
    public ArrayList<CleanItem> children = new ArrayList<>();
    public boolean selected;
    public boolean expanded;
    /** True for an entry listed under a parent entry of the same group. */
    public boolean isChild;
    public boolean visible = true;

    @Override
    public int compareTo(CleanItem other) {
        return Long.compare(size, other.size);
    }
}
