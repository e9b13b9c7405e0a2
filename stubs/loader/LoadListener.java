// Stand-in for the media loader's callback under a readable rename (CallbackWrapper kinds that watch a load): the
// load's progress, its start and its errors, each answered with the action to take.
package loader;

import java.io.IOException;
import policy.LoadErrorAction;

public interface LoadListener {
    void onProgress(LoadTask loadTask, long loaded, long total);

    void onTransferStarted(LoadTask loadTask, long loaded, long total, boolean z);

    LoadErrorAction onLoadError(LoadTask loadTask, IOException error, int codeSuffix);
}
