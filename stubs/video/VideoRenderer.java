// Stand-in for the media video renderer under a readable rename (CallbackWrapper): its output surface, its event
// dispatcher, whether it drew its first frame, and its state update (kept as the last state).
package video;

import android.view.Surface;
import dispatch.ProxyBinding;

public class VideoRenderer {
    public Surface outputSurface;
    public ProxyBinding eventDispatcher;
    public boolean renderedFirstFrame;
    public int state;

    public void updateState(int from, int to) {
        state = to;
    }
}
