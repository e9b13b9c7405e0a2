package events;

/** Stand-in for the media player's bandwidth-estimate analytics event: bytes loaded between two times. */
public final class TimedEvent {
    public final Object eventTime;
    public final int amount;
    public final long start;
    public final long end;
    public final int source;

    public TimedEvent(Object eventTime, int amount, long start, long end, int source) {
        this.eventTime = eventTime;
        this.amount = amount;
        this.start = start;
        this.end = end;
        this.source = source;
    }
}
