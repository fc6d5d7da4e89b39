/*
 * Supplies the main-thread and I/O schedulers behind one replaceable interface.
 */
package com.tellevik.tech.batterycare.utils.schedulers;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler getMainScheduler();
    Scheduler getIoScheduler();
}
