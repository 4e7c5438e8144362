/*
 * Runs one flush step: it takes the head of the pending deque, reports it through
 * AdRequester.reportEvent and treats a non-null result as success. A failed event gets its count
 * raised and is moved to the tail, so later events are tried before it again. Each run handles at
 * most one event.
 */
package com.gg.ssp.config;

import com.gg.ssp.download.AdRequester;
import com.gg.ssp.util.SspLogger;

import java.util.HashMap;

/**
 * Sends the head event. On success, or on its second failure, it is dropped with its retry count.
 */
class FlushTask implements Runnable {
    final EventReporter reporter;

    FlushTask(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        if (reporter.pendingEvents == null || reporter.pendingEvents.size() == 0) {
            return;
        } else {
            try {
                // getFirst only peeks; removal happens by value below and drops the first equal
                // string.
                String event = reporter.pendingEvents.getFirst();
                SspLogger.debug("===event====" + event);
                if (AdRequester.reportEvent(event) != null) {
                    if (reporter.retryCounts.containsKey(event)) {
                        reporter.retryCounts.remove(event);
                    }
                    reporter.pendingEvents.remove(event);
                } else {
                    if (reporter.retryCounts == null) {
                        reporter.retryCounts = new HashMap<>();
                    }
                    if (reporter.retryCounts.containsKey(event)) {
                        int count = reporter.retryCounts.get(event);
                        count++;
                        // Example: the first failure stores 1 and requeues the event; the second
                        // raises it to 2, which meets the limit and drops the event.
                        if (count >= 2) {
                            reporter.retryCounts.remove(event);
                            reporter.pendingEvents.remove(event);
                            return;
                        }
                        reporter.retryCounts.put(event, count);
                    } else {
                        reporter.retryCounts.put(event, 1);
                    }
                    reporter.pendingEvents.remove(event);
                    reporter.pendingEvents.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
