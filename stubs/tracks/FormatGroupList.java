package tracks;

import media.SegmentApi;

/** Stand-in for the media player's renamed TrackGroupArray: the track groups of a period. */
public final class FormatGroupList implements SegmentApi {
    public static final String KEY_GROUPS = "groups";

    public final FormatGroup[] groups;

    public FormatGroupList(FormatGroup... groups) {
        this.groups = groups;
    }
}
