package tracks;

/** Stand-in for the second copy of the media player's media-period id (renamed PeriodKey). */
public final class PeriodKey {
    public final Object periodUid;

    public PeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }
}
