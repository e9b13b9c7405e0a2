package app.metrics;

public final class TimerState {
    /**
     * Starts at 0 until it is assigned; this class sets no units.
     */
    public long timestamp;
}
