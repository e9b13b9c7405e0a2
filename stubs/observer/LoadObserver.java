// Stand-in for an R8-renamed load observer under a readable rename (CallbackWrapper): the sink that its failures
// are reported to, and its completion (kept as a flag).
package observer;

import java.io.IOException;

public class LoadObserver {
    public final Sink sink = new Sink();
    public boolean completed;

    public void complete() {
        completed = true;
    }

    public static class Sink {
        public IOException error;

        public void report(IOException error) {
            this.error = error;
        }
    }
}
