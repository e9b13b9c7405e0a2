/*
 * Holds the action and text strings for one localized variant of a popup, each defaulting to
 * empty.
 */
package com.valtavo.domain.models.popup

data class PopupLocalizationModel(
    var actionTypeOpenPremium: String = "",
    var localization: String = "",
    var actionName: String = "",
    var actionUrl: String = "",
    var actionType: String = "",
    var title: String = "",
    var text: String = "",
)
