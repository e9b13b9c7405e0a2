// Stand-in for an R8-renamed name of OkHttp's ConnectionPool (okhttp3.ConnectionPool): the real pool.
package pool;

import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;

public final class ConnectionPoolSpec {
    public final ConnectionPool pool;

    public ConnectionPoolSpec(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        pool = new ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit);
    }
}
