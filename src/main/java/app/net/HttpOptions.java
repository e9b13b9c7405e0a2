/*
 * Static helpers that each forward one setting to an android.net.http builder: QuicOptions, stale
 * DNS, DnsOptions, ConnectionMigrationOptions or HttpEngine. Arguments pass through unchanged, and
 * the builders' own return values are discarded. Each call changes the given builder in place, so
 * it must happen before that builder's build() for the setting to apply.
 */
package app.net;

import android.net.http.ConnectionMigrationOptions;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicOptions;

import java.time.Duration;

public abstract class HttpOptions {
    public static void setHandshakeUserAgent(QuicOptions.Builder builder, String agent) {
        builder.setHandshakeUserAgent(agent);
    }
    
    public static void setIdleConnectionTimeout(QuicOptions.Builder builder, Duration timeout) {
        builder.setIdleConnectionTimeout(timeout);
    }
    
    public static void setInMemoryServerConfigsCacheSize(QuicOptions.Builder builder, int size) {
        builder.setInMemoryServerConfigsCacheSize(size);
    }
    
    public static void addAllowedQuicHost(QuicOptions.Builder builder, String host) {
        builder.addAllowedQuicHost(host);
    }
    
    /**
     * This targets the stale-DNS sub-builder, not DnsOptions.Builder itself.
     */
    public static void setFreshLookupTimeout(DnsOptions.StaleDnsOptions.Builder builder, Duration timeout) {
        builder.setFreshLookupTimeout(timeout);
    }
    
    /**
     * mode is passed through without any range check.
     */
    public static void setPersistHostCache(DnsOptions.Builder builder, int mode) {
        builder.setPersistHostCache(mode);
    }
    
    /**
     * mode is passed through unchecked, as in setDefaultNetworkMigration.
     */
    public static void setPathDegradationMigration(ConnectionMigrationOptions.Builder builder, int mode) {
        builder.setPathDegradationMigration(mode);
    }
    
    public static void setDefaultNetworkMigration(ConnectionMigrationOptions.Builder builder, int mode) {
        builder.setDefaultNetworkMigration(mode);
    }
    
    public static void enableHttp2(HttpEngine.Builder builder, boolean flag) {
        builder.setEnableHttp2(flag);
    }
    
    public static void enableQuic(HttpEngine.Builder builder, boolean flag) {
        builder.setEnableQuic(flag);
    }
    
    public static void enableBrotli(HttpEngine.Builder builder, boolean flag) {
        builder.setEnableBrotli(flag);
    }
    
    /**
     * host, port and alternatePort reach addQuicHint in the same order, with no validation here.
     */
    public static void addQuicHint(HttpEngine.Builder builder, String host, int port, int alternatePort) {
        builder.addQuicHint(host, port, alternatePort);
    }
}
