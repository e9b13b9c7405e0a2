/*
 * Builds a StateHandler on the continuation's context and keeps a k_2 created from 1 and
 * t5.i_2.k(continuation).
 */
package app.vpn.state;

import Xd.k_2;

public final class ChannelBackedHandler extends StateHandler {
    public final k_2 resultChannel;

    public ChannelBackedHandler(Bd.f_2 continuation) {
        super(continuation.getContext());
        this.resultChannel = new k_2(1, t5.i_2.k(continuation));
    }
}
