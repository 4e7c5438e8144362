/*
 * Collects event strings in a shared deque and sends them one at a time through FlushTask on
 * SspErrorFactory's executor. Each addEvent queues a flush, and the first addEvent also starts a
 * timer that queues another flush every 30 seconds, so events requeued after a failure get another
 * try. sendEvent is separate: it posts one install report to the configured upload host through
 * SendEventTask.
 */
package com.gg.ssp.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedDeque;

public class EventReporter {

    private Timer flushTimer;

    // callers add on their own threads while the executor's flush takes the head
    ConcurrentLinkedDeque<String> pendingEvents;

    private static volatile EventReporter instance;

    /**
     * Failure count per event string, read and updated only by FlushTask; equal strings share one
     * count.
     */
    Map<String, Integer> retryCounts = new HashMap<>();

    final void flushEvents() {
        SspErrorFactory.executor.execute(new FlushTask(this));
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public synchronized void addEvent(String event) {
        if (pendingEvents == null) {
            pendingEvents = new ConcurrentLinkedDeque<>();
        }
        if (event != null) {
            pendingEvents.add(event);
        }
        flushEvents();
        // Created once; the first tick comes 30000 ms after the first addEvent, then one every
        // 30000 ms.
        if (flushTimer == null) {
            flushTimer = new Timer();
            flushTimer.schedule(new FlushTimerTask(this), 30000, 30000);
        }
    }

    public synchronized void addEvents(List<String> list) {
        if (pendingEvents == null) {
            pendingEvents = new ConcurrentLinkedDeque<>();
        }
        if (list != null) {
            for (String input : list) {
                if (!TextUtils.isEmpty(input)) {
                    // Each non-empty item goes through addEvent, so every item queues its own
                    // flush.
                    addEvent(input);
                }
            }
        }
    }

    public void sendEvent(String url, boolean fastMode) {
        String host = SspConfigManager.getUploadInstallHost();
        if (!TextUtils.isEmpty(host)) {
            if (!TextUtils.isEmpty(url)) {
                SspErrorFactory.executor.execute(new SendEventTask(this, host, url, fastMode));
            }
        }
    }
}
