package metrics;

import android.os.SystemClock;
import com.google.crypto.tink.internal.r_2;
import events.TimedEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import tracks.PeriodKey;

/** Stand-in for the second copy of the media player's analytics collector (renamed StatsCollector). */
public final class StatsCollector {
    /** Receives each analytics event with its id. */
    public interface Listener {
        void onEvent(StatsTime eventTime, int eventId, TimedEvent event);
    }

    public final r_2 periodTracker = new r_2();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public StatsTime eventTimeFor(PeriodKey period) {
        return new StatsTime(SystemClock.elapsedRealtime(), period);
    }

    public void sendEvent(StatsTime eventTime, int eventId, TimedEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
