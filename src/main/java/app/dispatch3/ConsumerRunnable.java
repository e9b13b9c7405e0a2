/*
 * Carries a volume value and a muted flag and delivers both to the listener passed to invoke,
 * choosing the route by kind.
 */
package app.dispatch3;

import yads.nf2;
import yads.ng1;
import yads.xn0;

public final class ConsumerRunnable implements ng1, h7.f_2 {
    public final int kind;
    public final int volume;
    public final boolean muted;

    /**
     * Kind comes last in the arguments, after volume and muted.
     */
    public ConsumerRunnable(int volume, boolean muted, int kind) {
        this.kind = kind;
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public final void invoke(Object o) {
        // Kind 0 goes through the static xn0.a; every other value calls onDeviceVolumeChanged
        // directly on the listener.
        switch (kind) {
            case 0:
                {
                    boolean muted = this.muted;
                    nf2 listener = (nf2) o;
                    xn0.a(volume, muted, listener);
                    return;
                }
            default:
                ((n6.e0_2) o).onDeviceVolumeChanged(volume, this.muted);
                return;
        }
    }
}
