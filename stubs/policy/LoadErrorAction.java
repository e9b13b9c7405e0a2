// Stand-in for the media loader's error action under a readable rename: whether the load gives up.
package policy;

public final class LoadErrorAction {
    public final boolean stop;

    public LoadErrorAction(boolean stop) {
        this.stop = stop;
    }
}
