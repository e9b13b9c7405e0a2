package user

/** The signed-in user as users/me answers it. */
typealias User = com.valtavo.data.storage.models.UsersMeData
