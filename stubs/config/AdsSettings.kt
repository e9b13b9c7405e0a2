// Stand-in for the CAS SDK's ad settings: the banner refresh interval in seconds (30 unless the app sets another).
package config

class AdsSettings {
    @Volatile
    var refreshInterval = 30

    companion object {
        val instance = AdsSettings()
    }
}
