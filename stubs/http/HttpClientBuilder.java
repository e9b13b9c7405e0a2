// Stand-in for an R8-renamed name of OkHttp's OkHttpClient.Builder (okhttp3.OkHttpClient): the
// timeouts and the connection pool hand on to the real builder. portProvider is the slot the code
// fills with the app's local port provider, and routeCache the route cache it drops when that slot
// changes; the served OkHttp has no setting that takes a port provider, so the builder only keeps it.
package http;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import pool.ConnectionPoolSpec;

public final class HttpClientBuilder {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public ConnectionPoolSpec connectionPool;
    public Object portProvider;
    public Object routeCache;

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    OkHttpClient.Builder okHttpBuilder() {
        if (connectionPool != null) {
            builder.connectionPool(connectionPool.pool);
        }
        return builder;
    }
}
