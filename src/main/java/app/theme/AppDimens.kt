package app.theme

/** The theme's sizes in dp, as LocalDimens provides them: the About screen's margins, title size and link padding. */
data class AppDimens(
    val aboutLogoTopMargin: Float = 48f,
    val aboutVersionTopMargin: Float = 16f,
    val aboutLicensesTopMargin: Float = 32f,
    val aboutPrivacyTopMargin: Float = 8f,
    val aboutTitleWidth: Float = 200f,
    val aboutTitleHeight: Float = 48f,
    val aboutLinkPadding: Float = 8f,
)
