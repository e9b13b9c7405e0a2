// Stand-in for the video renderer's player callback under a readable rename (CallbackWrapper): the first frame
// drawn and the player ready.
package video;

public interface PlayerListener {
    void onFirstFrame();

    void onPlayerReady();
}
