// Stand-in for the exchange SDK's MRAID resize handler under a readable rename (CallbackWrapper kind 19): the ad's
// view, its MRAID interface and the screen metrics read from that interface.
package mraid;

public class MraidResizer {
    public Object view;
    public Object mraidInterface;
    public Object mraid;
}
