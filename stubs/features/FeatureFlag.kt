// Stand-ins for the Facebook SDK's FeatureManager features and its class-prefix table under renamed names.
package features

enum class FeatureFlag {
    Unknown, AAM, CodelessEvents, JalriNia, ErrorReport, AnrReport, PrivacyProtection, SuggestedEvents,
    RestrictiveDataFiltering, IntelligentIntegrity, ProtectedMode, MACARuleMatching, BlocklistEvents,
    FilterRedactedEvents, FilterSensitiveParams, EventDeactivation, OnDeviceEventProcessing, IapLogging,
    Monitoring, GPSARATriggers, GPSPACAProcessing, GPSTopicsObservation,
}

/** The class-name prefixes of each feature, filled by its first user under [lock]. */
object FeatureRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val prefixes = HashMap<FeatureFlag, Array<String>>()
}
