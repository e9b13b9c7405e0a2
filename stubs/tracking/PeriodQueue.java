package tracking;

import collect.FixedList;
import java.util.Collections;

/** Stand-in for the media player's queue of playing media periods (renamed PeriodQueue). */
public final class PeriodQueue {
    /** The periods in play order, as a FixedList of SourcePeriodId; the last one is playing. */
    public volatile Object periods = new FixedList(Collections.emptyList());
}
