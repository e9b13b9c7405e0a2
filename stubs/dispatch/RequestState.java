// Stand-in for the exchange SDK's ad view router under a readable rename (CallbackWrapper.collapseAd): whether an
// expanded view is showing, and the interstitial shown over it.
package dispatch;

public class RequestState {
    public boolean busy;
    public Object interstitial;
}
