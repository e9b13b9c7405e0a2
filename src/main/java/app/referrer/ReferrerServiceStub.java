/*
 * Abstract Binder base for the service side of ReferrerService; it holds only a flags constant,
 * set to 0 in a static block.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class ReferrerServiceStub extends Binder implements ReferrerService, IInterface {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
