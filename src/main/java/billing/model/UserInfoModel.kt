/*
 * Carries the user's protocol, connection counts, device, locale, premium flag and time zone in
 * one value, with hand-written equality, hashing and text form.
 */
package billing.model

import java.util.Locale

/**
 * Data model representing information about the user and the device.
 *
 * The app version is fixed and takes part in hashCode() and toString(),
 * but not in equals().
 */
class UserInfoModel(
    val protocol: String,
    val adsConnector: String,
    val countOfConnections: Int,
    val countOfSuccessfulTimeoutDisconnections: Int,
    val device: String,
    val osVersion: String,
    val locale: Locale,
    val hasPremium: Boolean,
    val timeZone: String
) {
    /**
     * Two instances are equal when all nine constructor properties match. The fixed version string
     * is not compared, but it is the same for every instance, so this changes no result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoModel) return false
        return protocol == other.protocol &&
                adsConnector == other.adsConnector &&
                countOfConnections == other.countOfConnections &&
                countOfSuccessfulTimeoutDisconnections == other.countOfSuccessfulTimeoutDisconnections &&
                device == other.device &&
                osVersion == other.osVersion &&
                locale == other.locale &&
                hasPremium == other.hasPremium &&
                timeZone == other.timeZone
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, in declaration
     * order. Int overflow simply wraps. Booleans add 1231 for true and 1237 for false, as
     * Boolean.hashCode does.
     */
    override fun hashCode(): Int {
        var result = protocol.hashCode()
        result = 31 * result + adsConnector.hashCode()
        // This constant adds the same amount for every instance, so equal objects still get equal
        // hashes.
        result = 31 * result + "1.15.0".hashCode()
        result = 31 * result + countOfConnections
        result = 31 * result + countOfSuccessfulTimeoutDisconnections
        result = 31 * result + device.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + hasPremium.hashCode()
        result = 31 * result + timeZone.hashCode()
        return result
    }

    /**
     * The fixed version is placed between adsConnector and countOfConnections, even though it is
     * not a property.
     */
    override fun toString(): String {
        return "UserInfoModel(" +
                "protocol=$protocol, " +
                "adsConnector=$adsConnector, " +
                "appVersion=1.15.0, " +
                "countOfConnections=$countOfConnections, " +
                "countOfSuccessfulTimeoutDisconnections=$countOfSuccessfulTimeoutDisconnections, " +
                "device=$device, " +
                "osVersion=$osVersion, " +
                "locale=$locale, " +
                "hasPremium=$hasPremium, " +
                "timeZone=$timeZone" +
                ")"
    }
}
