package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

/**
 * Suspension state for ZoneLoader.loadZone; result receives the value the suspended call resumes
 * with.
 */
public final class RefreshContinuation2 extends ContinuationImpl {

    public Object result;
    public int label;
    public ZoneLoader savedZoneLoader;
    public final ZoneLoader zoneLoader;

    public RefreshContinuation2(ZoneLoader zoneLoader, ContinuationImpl completion) {
        super(completion);
        this.zoneLoader = zoneLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return zoneLoader.loadZone(null, this);
    }
}
