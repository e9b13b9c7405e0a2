// Stand-in for an R8-merged runnable of the media video renderer under a readable rename: kind 3 tells the
// dispatcher's listeners that the first frame was drawn on the surface at the given time. Which listeners the
// renderer has cannot be seen from the caller, so the event is only kept.
package frames;

import android.view.Surface;
import dispatch.ProxyBinding;

public final class FrameRunnable implements Runnable {
    public final long renderTimeMs;
    public final ProxyBinding dispatcher;
    public final Surface surface;
    public final int kind;

    public FrameRunnable(long renderTimeMs, ProxyBinding dispatcher, Surface surface, int kind) {
        this.renderTimeMs = renderTimeMs;
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
