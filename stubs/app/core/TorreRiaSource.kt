// Stand-in for the Facebook SDK's FacebookSdk settings under their renamed name: the application id.
package app.core

object TorreRiaSource {
    var applicationId: String = ""

    @JvmStatic
    fun getAppId(): String = applicationId
}
