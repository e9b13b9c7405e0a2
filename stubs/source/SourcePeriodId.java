package source;

/** Stand-in for the media player's media-period id (renamed SourcePeriodId): the period's uid and window. */
public final class SourcePeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public SourcePeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
