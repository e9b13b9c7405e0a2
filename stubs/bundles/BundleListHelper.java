package bundles;

import android.os.Bundle;

import collect.FixedCollection;
import collect.FixedList;

import java.util.ArrayList;
import java.util.List;

import media.SaveUserAgreementContinuation;

/** Stand-in for the media player's renamed BundleableUtil: reads a list of values from their Bundles. */
public final class BundleListHelper {
    private BundleListHelper() {
    }

    public static FixedCollection fromBundleList(SaveUserAgreementContinuation creator, List<?> bundles) {
        List<Object> values = new ArrayList<>(bundles.size());
        for (Object bundle : bundles) {
            values.add(creator.fromBundle((Bundle) bundle));
        }
        return new FixedList(values);
    }
}
