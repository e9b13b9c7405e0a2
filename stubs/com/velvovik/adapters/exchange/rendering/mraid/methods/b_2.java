package com.velvovik.adapters.exchange.rendering.mraid.methods;

/**
 * Stand-in for the CAS exchange rendering's R8-merged MRAID method task (b_2): a Runnable whose kind picks the work
 * done for its target. That work is the SDK's internal and cannot be seen from the calls (DialogClickListener kind 3
 * starts it on a thread, DispatchTask's storePicture posts it), so run does nothing here.
 */
public class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
