/*
 * Supplies RxJava Schedulers for computation, I/O, UI and background work through one interface.
 */
package com.evvinex.android.common.utils;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    Scheduler bg();
}
