// Stand-in for the collected bidding signals under an R8 name, as DispatchTask (kind 1) reads them: the values by
// key, and the error text when collecting failed. Called members only.
package app.signals

class ProxyHolder {
    @JvmField
    val values = HashMap<String, Any?>()

    @JvmField
    var error: String? = null
}
