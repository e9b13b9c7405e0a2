package tracks;

import media.SaveUserAgreementContinuation;
import media.SegmentApi;
import media.TrackFormat;

/** Stand-in for the media player's renamed TrackGroup: an id and the formats of one group of tracks. */
public final class FormatGroup implements SegmentApi {
    public static final String KEY_FORMATS = "formats";
    public static final String KEY_ID = "id";
    /** Its fromBundle is ParserAdapter's kind 26. */
    public static final SaveUserAgreementContinuation CREATOR = new app.dispatch3.ParserAdapter(26);

    public final String id;
    public final TrackFormat[] formats;

    public FormatGroup(String id, TrackFormat... formats) {
        this.id = id;
        this.formats = formats;
    }
}
