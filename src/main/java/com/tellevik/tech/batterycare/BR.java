package com.tellevik.tech.batterycare;

/** Ids of the bound variables: every binding's one variable (activity or viewModel) is 1. */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
}
