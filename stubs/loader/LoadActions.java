// Stand-in for the media loader's error actions under a readable rename: CONTINUE goes on loading.
package loader;

import policy.LoadErrorAction;

public final class LoadActions {
    public static final LoadErrorAction CONTINUE = new LoadErrorAction(false);

    private LoadActions() {
    }
}
