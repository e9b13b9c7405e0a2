/*
 * Reads the active network's capabilities from a ConnectivityManager supplier to report two
 * things: whether validated internet access exists, and whether the active network is a VPN. Both
 * checks treat a null manager, no active network, null capabilities or an exception from
 * getNetworkCapabilities as "not connected". Exceptions are logged under the class's simple name.
 * The constructor also builds stateFlow from a NetworkMonitorCollector that receives this monitor.
 */
package app.vpn.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.inmobi.media.mq;

import logging.Logger;
import network.NetworkAvailable;
import network.NetworkState;
import network.NetworkUnavailable;

public final class NetworkMonitor {
    /**
     * getValue may yield null, and both checks test for that before using the manager.
     */
    public final xd.q_2<ConnectivityManager> connectivityManager;
    public final Logger logger;
    public final ae.h_2 stateFlow;
    public final String tag;

    public NetworkMonitor(Context context, Logger logger) {
        this.logger = logger;
        this.tag = NetworkMonitor.class.getSimpleName();
        this.connectivityManager = C5.e_2.s0(new mq(context, 1));
        this.stateFlow = ae.j_2.l(ae.j_2.h(new NetworkMonitorCollector(this)));
    }

    /**
     * Returns NetworkAvailable only when every guard below passes; every other path returns the
     * shared NetworkUnavailable instance.
     */
    public static final NetworkState checkNetworkState(NetworkMonitor networkMonitor) {
        ConnectivityManager connectivityManager = (ConnectivityManager) networkMonitor.connectivityManager.getValue();
        NetworkUnavailable unavailable = NetworkUnavailable.INSTANCE;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities;
                try {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                } catch (Exception e) {
                    String tag = networkMonitor.tag;
                    networkMonitor.logger.error(tag, "checkNetworkState: getNetworkCapabilities failed", e);
                    // A failed capabilities lookup is logged and reported as unavailable instead
                    // of being thrown to the caller.
                    return unavailable;
                }
                // Validated internet access over Wi-Fi, VPN, cellular or Ethernet
                if (networkCapabilities != null && networkCapabilities.hasCapability(12)
                        && networkCapabilities.hasCapability(16) && (networkCapabilities.hasTransport(1)
                        || networkCapabilities.hasTransport(4) || networkCapabilities.hasTransport(0)
                        || networkCapabilities.hasTransport(3))) {
                    // Both capabilities must hold. For example, a Wi-Fi network with INTERNET (12)
                    // that is not yet VALIDATED (16) falls through to unavailable.
                    return NetworkAvailable.INSTANCE;
                }
            }
        }
        return unavailable;
    }

    /**
     * Gives true only when the active network has the VPN transport; any missing piece or any
     * exception gives false.
     */
    public final boolean isGlobalVpnConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.connectivityManager.getValue();
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities;
                try {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Returning here inside the try means the hasTransport call below never sees
                    // null capabilities.
                    if (networkCapabilities == null) {
                        return false;
                    }
                } catch (Exception e) {
                    String tag = this.tag;
                    this.logger.error(tag, "isGlobalVpnConnected: getNetworkCapabilities failed", e);
                    return false;
                }
                // 4 is the VPN transport
                return networkCapabilities.hasTransport(4);
            }
        }
        return false;
    }
}
