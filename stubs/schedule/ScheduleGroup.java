package schedule;

import android.os.Bundle;

import media.SaveUserAgreementContinuation;
import media.SegmentApi;

/** Stand-in for the media player's renamed ad group of an ad playback state, kept as the Bundle it was read from. */
public final class ScheduleGroup implements SegmentApi {
    public static final SaveUserAgreementContinuation CREATOR = ScheduleGroup::new;

    public final Bundle bundle;

    public ScheduleGroup(Bundle bundle) {
        this.bundle = bundle;
    }
}
