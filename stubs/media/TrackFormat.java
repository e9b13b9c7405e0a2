package media;

import android.os.Bundle;

/** Stand-in for the media player's renamed track Format, kept as the Bundle it was read from. */
public final class TrackFormat implements SegmentApi {
    public static final SaveUserAgreementContinuation CREATOR = TrackFormat::new;

    public final Bundle bundle;

    public TrackFormat(Bundle bundle) {
        this.bundle = bundle;
    }
}
