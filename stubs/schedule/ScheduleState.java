package schedule;

import media.SegmentApi;

/** Stand-in for the media player's renamed AdPlaybackState: the ad groups, resume position, content duration and removed-group count. */
public final class ScheduleState implements SegmentApi {
    public static final String KEY_GROUPS = "groups";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_COUNT = "count";

    public final ScheduleGroup[] groups;
    public final long position;
    public final long duration;
    public final int count;

    public ScheduleState(ScheduleGroup[] groups, long position, long duration, int count) {
        this.groups = groups;
        this.position = position;
        this.duration = duration;
        this.count = count;
    }
}
