package app.metrics;

public final class TimerState {
    /**
     * Starts at 0 until it is assigned; this class sets no units.
     */
    public long timestamp;

    public TimerState() {
    }

    /** The home screen's timer: the free time left, in milliseconds. */
    public TimerState(long timestamp) {
        this.timestamp = timestamp;
    }
}
