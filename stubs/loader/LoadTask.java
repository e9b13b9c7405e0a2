// Stand-in for the media loader's loadable under a readable rename: only passed to the load callbacks.
package loader;

public class LoadTask {
}
