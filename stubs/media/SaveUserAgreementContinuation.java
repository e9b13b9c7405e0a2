package media;

import android.os.Bundle;

/** Stand-in for the media player's renamed Bundleable.Creator: rebuilds a value from its Bundle. */
public interface SaveUserAgreementContinuation {
    SegmentApi fromBundle(Bundle bundle);
}
