/*
 * Describes a popup read from Firestore: who it targets, whether it is active or blocking, and its
 * localized variants.
 */
package com.valtavo.domain.models.popup

import com.google.firebase.firestore.PropertyName

data class PopupModel(
    var bundle: String = "",
    var country: String = "",
    var name: String = "",
    var platform: String = "",
    var userType: String = "",
    var count: Int = 0,
    @JvmField
    @PropertyName("isActive")
    var isActive: Boolean = false,
    @JvmField
    @PropertyName("isBlocking")
    var isBlocking: Boolean = false,
    var localizations: MutableList<PopupLocalizationModel> = arrayListOf(),
) {
    /**
     * Uses only the first localization and throws NoSuchElementException if the list is empty.
     */
    fun localization(): PopupLocalizationModel {
        return localizations.first()
    }
}
