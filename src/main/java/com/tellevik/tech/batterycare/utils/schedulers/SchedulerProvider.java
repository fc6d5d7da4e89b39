package com.tellevik.tech.batterycare.utils.schedulers;

import i.b.t;

/**
 * Keeps the main and IO sources behind one interface so implementations can be swapped.
 */
public interface SchedulerProvider {
    t getMainScheduler();
    t getIoScheduler();
}
