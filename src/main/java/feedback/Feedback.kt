package feedback

import billing.model.PurchaseInfoModel
import model.ConnectionInfo
import zone.ServerInfo

/**
 * A feedback the user sends: who and when, the message and e-mail, their subscriptions, the
 * server they were connected to, the device report and their purchases.
 */
data class Feedback(
    val userId: String,
    val timestamp: Long,
    val message: String,
    val email: String,
    val subscriptions: String,
    val connection: ServerInfo?,
    val userInfo: ConnectionInfo,
    val purchases: List<PurchaseInfoModel>,
)
