// Stand-ins for androidx.webkit's WebViewFeatureInternal and ConditionallySupportedFeature under renamed names (webkit is not in the build).
package app.ui4

interface FeatureInfo

class Feature(val name: String, val group: Int, private val available: Boolean) : FeatureInfo {
    fun isAvailable(): Boolean = available

    companion object {
        @JvmField
        val ALL = HashSet<FeatureInfo>()
    }
}
