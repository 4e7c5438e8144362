/*
 * Timer callback that queues one flush of the reporter's pending events on each tick.
 */
package com.gg.ssp.config;

import java.util.TimerTask;

class FlushTimerTask extends TimerTask {
    final EventReporter reporter;

    FlushTimerTask(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        reporter.flushEvents();
    }
}
