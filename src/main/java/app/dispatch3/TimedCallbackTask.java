/*
 * Runnable carrying a target, an integer amount and two long values, which it forwards to one of
 * four receivers chosen by kind. Kinds 0 and 1 pass the three values to a cl directly, or to an fm
 * through gm.a. Kinds 2 and 3 instead take the collector from the target, find the event time for
 * its most recent period, and send event 1006 wrapping the same values.
 */
package app.dispatch3;

import analytics.EventCollector;
import analytics.EventTime;

import collect.FixedList;
import collect.IterableHelpers;

import com.google.crypto.tink.internal.r_2;

import events.TimedEvent;

import metrics.StatsCollector;
import metrics.StatsTime;

import playback.CollectorHolder;

import player.CollectorRef;

import source.SourcePeriodId;

import tracking.PeriodQueue;

import tracks.PeriodKey;

import yads.cl;
import yads.fm;
import yads.gm;

public final class TimedCallbackTask implements Runnable {
    public final int kind;
    public final long startTime;
    public final Object target;
    public final int amount;
    public final long endTime;

    /**
     * Parameters are assigned by name, so the amount, start and end values must be passed in this
     * order to keep start before end in every receiver call.
     */
    public TimedCallbackTask(Object target, int amount, long startTime, long endTime, int i) {
        this.kind = i;
        this.target = target;
        this.amount = amount;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                long start = this.startTime;
                long end = this.endTime;
                ((cl) this.target).a(this.amount, start, end);
                return;
            }
            case 1: {
                long start = this.startTime;
                long end = this.endTime;
                gm.a((fm) this.target, this.amount, start, end);
                return;
            }
            case 2: {
                EventCollector collector = ((CollectorHolder) this.target).collector;
                PeriodQueue tracker = collector.periodTracker;
                // Uses the last period in the tracker's list, or null when the list is empty,
                // leaving eventTimeFor to handle the case with no period.
                EventTime eventTime = collector.eventTimeFor(((FixedList) tracker.periods).isEmpty() ? null
                        : (SourcePeriodId) IterableHelpers.last((FixedList) tracker.periods));
                long start = this.startTime;
                long end = this.endTime;
                int amount = this.amount;
                // Event id 1006 and the trailing 1 are passed as given. Kind 3 sends the same id
                // with 2 as the last TimedEvent argument, the only difference between the two
                // payloads.
                collector.sendEvent(eventTime, 1006, new TimedEvent(eventTime, amount, start, end, 1));
                return;
            }
            default: {
                // Mirrors kind 2, but reads through a CollectorRef whose tracker is an r_2 holding
                // its periods in field c.
                StatsCollector collector = ((CollectorRef) this.target).collector;
                r_2 tracker = collector.periodTracker;
                StatsTime eventTime = collector.eventTimeFor(((FixedList) tracker.c).isEmpty() ? null
                        : (PeriodKey) IterableHelpers.last((FixedList) tracker.c));
                long start = this.startTime;
                long end = this.endTime;
                int amount = this.amount;
                collector.sendEvent(eventTime, 1006, new TimedEvent(eventTime, amount, start, end, 2));
                return;
            }
        }
    }
}
