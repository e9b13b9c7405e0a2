/*
 * Groups unrelated static helpers. They cover Play Billing log text, a Result mapping of billing
 * codes, free-zone marking for the server list, and small navigation, Compose, banner size,
 * geometry and drag hit-test helpers. No helper shares state with another except through the
 * mutable field c.
 */
package androidx.datastore.preferences.protobuf

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import errors.BillingError
import result.Failure
import result.Result
import result.Success
import app.location.ServerTag
import app.vpn.server.VpnZoneConfig
import zone.ServerEntry
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.Banner

/**
 * Play Billing helpers of the app (R8 merged them into this package): log text for billing
 * results and purchases, the purchased-state check, and the billing result as a Result.
 */
object r0_2 {
    /** Log text of a billing result: its code and the store's message. */
    @JvmStatic
    fun K(billingResult: BillingResult): String =
        "responseCode=${billingResult.responseCode}, debugMessage=${billingResult.debugMessage}"

    /** Success for OK; else the billing error that the code stands for. */
    @JvmStatic
    fun E(billingResult: BillingResult): Result<Unit> = when (billingResult.responseCode) {
        // Only OK succeeds; every other code, including ones not listed, becomes a Failure.
        BillingClient.BillingResponseCode.OK -> Success(Unit)
        // Timeouts, a disconnected or unavailable service and network errors all become the one
        // NetworkError case.
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.NETWORK_ERROR -> Failure(BillingError.NetworkError)
        // A cancel by the user is kept as its own error, apart from other failures.
        BillingClient.BillingResponseCode.USER_CANCELED -> Failure(BillingError.UserCancelled)
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> Failure(BillingError.ProductNotFound)
        else -> Failure(BillingError.Unknown)
    }

    /** True when the purchase is paid (not pending). */
    @JvmStatic
    fun B(purchase: Purchase): Boolean = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    /** Log text of a purchase list. */
    @JvmStatic
    fun I(purchases: List<Purchase>): String =
        purchases.joinToString(prefix = "[", postfix = "]") { "${it.products}(acknowledged=${it.isAcknowledged})" }

    /**
     * A zone as the server list shows it: where the user's region is one of the countries that may
     * use all servers (countriesForUsingAllServer, comma-separated, any case), the zone is open to
     * the user, so it is marked free.
     */
    @JvmStatic
    fun D(zone: ServerEntry, countriesForAllServer: String, region: ServerTag): ServerEntry {
        // Entries are trimmed and lower-cased, and blank ones are dropped. Example: "US, de ,,"
        // gives us and de.
        val countries = countriesForAllServer.split(",").map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        // A region named DE then matches, so the zone is copied with isFree set. A region not in
        // the list gets back the same zone unchanged.
        return if (region.name.lowercase() in countries) zone.copy(isFree = true) else zone
    }

    /** The same for every zone of one zones-flow emission; the selected zone id is kept. */
    @JvmStatic
    fun D(config: VpnZoneConfig?, countriesForAllServer: String, region: ServerTag): VpnZoneConfig? =
        config?.let { (zones, selectedId) -> zones.map { D(it, countriesForAllServer, region) } to selectedId }

    /** Navigation glue R8 merged here: a graph's start destination, followed down through nested graphs. */
    @JvmStatic
    fun v(graph: O3.y_2): O3.w_2 = generateSequence<O3.w_2>(graph.s ?: graph) { (it as? O3.y_2)?.s }.last()

    /** The banner's content (title and message; a tap runs its action), called with the caller's composer. */
    @JvmStatic
    fun d(banner: Banner, modifier: Modifier?, composer: Composer, changed: Int) =
        h0.s_2(composer).call {
            // On a snackbar's surface, so the message reads over any screen.
            Snackbar((modifier ?: Modifier).padding(12.dp).clickable { banner.onAction() }) {
                // The title line appears only when the banner has a title, while the message
                // always shows. The whole snackbar is clickable, so a tap anywhere on it runs
                // onAction.
                Column {
                    banner.title?.let { Text(it) }
                    Text(banner.message)
                }
            }
        }

    /** CAS glue R8 merged here: an inline banner size of that many dp. */
    @JvmStatic
    fun z(width: Int, height: Int): banner.AdSize = banner.AdSize(width, height)

    /** Graphics glue R8 merged here: true when a rounded rect's four corners share one circular radius. */
    @JvmStatic
    fun C(rect: C0.d_2): Boolean =
        rect.e == rect.f && rect.f == rect.g && rect.g == rect.h && (rect.e shr 32).toInt() == rect.e.toInt()

    /** Drag-and-drop glue R8 merged here: true when the packed Offset lies within the attached node's measured size. */
    @JvmStatic
    fun e(node: app.drag.DragNode, position: Long): Boolean {
        // The position packs x into the high 32 bits and y into the low 32, each as float bits.
        // node.size packs width and height as ints in the same way.
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits(position.toInt())
        // A detached node never matches. The upper bounds are exclusive, so on a 100 by 50 node
        // the offset 10, 20 is inside and 100, 20 is not.
        return node.isAttached && x >= 0f && y >= 0f && x < (node.size shr 32).toInt() && y < node.size.toInt()
    }

    /**
     * Dropdown glue R8 merged here: the menu of a dropdown's options (Ub.c_2), shown while its state says so; a tapped
     * option goes to onOptionClick, a tap outside to onDismiss.
     */
    @JvmStatic
    fun b(modifier: Modifier?, state: Ub.c_2, onOptionClick: (kotlin.Any?) -> kotlin.Any?, onDismiss: Ld.a_2, composer: h0.s_2, changed: Int) =
        composer.call {
            // state.a decides whether the menu is expanded, and a tap outside it calls onDismiss.
            DropdownMenu(state.a, { onDismiss.invoke() }, modifier ?: Modifier) {
                for (option in state.c) {
                    // Each option must be a Ub.b_2 or the cast throws. Its b is the item text, and
                    // the whole option object goes to onOptionClick.
                    DropdownMenuItem({ Text((option as Ub.b_2).b) }, { onOptionClick(option) })
                }
            }
        }

    /** Guava's Preconditions.checkNotNull, R8 merged here. */
    @JvmStatic
    fun m(reference: kotlin.Any?, message: kotlin.Any): kotlin.Any = com.google.common.base.Preconditions.checkNotNull(reference, message)

    /** The exchange SDK's device info, R8 merged here: m_3 is the device's user agent; b the agent sent when it has none. */
    @JvmField
    var c: DeviceInfo? = DeviceInfo(System.getProperty("http.agent"))

    @JvmField
    val b: String = ""

    /**
     * c fills m_3 from the http.agent system property, which is null when that property is unset.
     */
    class DeviceInfo(@JvmField val m_3: String?)
}
