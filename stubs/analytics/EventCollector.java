package analytics;

import android.os.SystemClock;
import events.TimedEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import source.SourcePeriodId;
import tracking.PeriodQueue;

/** Stand-in for the media player's analytics collector (renamed EventCollector): stamps events and hands them to its listeners. */
public final class EventCollector {
    /** Receives each analytics event with its id. */
    public interface Listener {
        void onEvent(EventTime eventTime, int eventId, TimedEvent event);
    }

    public final PeriodQueue periodTracker = new PeriodQueue();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime eventTimeFor(SourcePeriodId period) {
        return new EventTime(SystemClock.elapsedRealtime(), period);
    }

    public void sendEvent(EventTime eventTime, int eventId, TimedEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
