// Stand-in for the R8-renamed future that ServerListHandlers' case 3 cancels: a java.util.concurrent.Future.
package concurrent

import java.util.concurrent.Future

interface ResultFuture<V> : Future<V>
