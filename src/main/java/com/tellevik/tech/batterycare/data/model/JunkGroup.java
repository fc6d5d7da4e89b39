package com.tellevik.tech.batterycare.data.model;

import java.util.ArrayList;

/**
 * One group of the junk-clean list with its items and their total size.
 */
public class JunkGroup {
    public String title;
    public ArrayList<CleanItem> items;
    public long size;
}
