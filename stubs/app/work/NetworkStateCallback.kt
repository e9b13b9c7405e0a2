// Stand-in for an R8-renamed name of Android's network callback (ConnectivityManager.NetworkCallback): the real one.
package app.work

typealias NetworkStateCallback = android.net.ConnectivityManager.NetworkCallback
