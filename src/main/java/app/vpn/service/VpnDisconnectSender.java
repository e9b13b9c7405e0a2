/*
 * Implements DisconnectNotifier by broadcasting a disconnect intent that also carries a boolean
 * extra saying whether the disconnect was caused by a timeout.
 */
package app.vpn.service;

import android.content.Context;
import android.content.Intent;

import disconnect.DisconnectNotifier;

public final class VpnDisconnectSender implements DisconnectNotifier {
    public final Context context;

    public VpnDisconnectSender(Context context) {
        this.context = context;
    }

    @Override
    public final void sendDisconnect(final boolean byTimeout) {
        Intent intent = new Intent("com.valtavo.onesvpn.VpnDisconnect");
        // setPackage limits delivery to receivers inside that single package.
        intent.setPackage("com.valtavo.onesvpn");
        intent.putExtra("com.valtavo.onesvpn.VpnDisconnectByTimeout", byTimeout);
        this.context.sendBroadcast(intent);
    }
}
