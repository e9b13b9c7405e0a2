// Stand-in for the Facebook SDK's ProfileManager (renamed): keeps the current profile.
package profile

class ProfileHolder {
    var currentProfile: UserInfo? = null
        private set

    fun setCurrentProfile(profile: UserInfo?, writeToCache: Boolean) {
        // Ignores writeToCache, which Facebook's ProfileManager honours by caching the profile.
        currentProfile = profile
    }

    companion object {
        private val instance = ProfileHolder()

        fun getInstance(): ProfileHolder = instance
    }
}
