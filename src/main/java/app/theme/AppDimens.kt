package app.theme

/**
 * The theme's sizes in dp, as LocalDimens provides them: the About screen's margins, title size and link padding;
 * the home screen's side padding and the gaps between its sections; the search field's icon (height, width,
 * padding) and its clear icon; the server sheet's spacing; the toolbar's icon buttons (the icon with its padding);
 * the border width and an action button's height; the cards' spacings (extra small to extra large), the divider's
 * width, a feature row's icon and the close icon; an option's selection indicator (the dot's size and corner, the
 * ring's size and corner).
 */
data class AppDimens(
    val aboutLogoTopMargin: Float = 48f,
    val aboutVersionTopMargin: Float = 16f,
    val aboutLicensesTopMargin: Float = 32f,
    val aboutPrivacyTopMargin: Float = 8f,
    val aboutTitleWidth: Float = 200f,
    val aboutTitleHeight: Float = 48f,
    val aboutLinkPadding: Float = 8f,
    val horizontalPadding: Float = 16f,
    val headerSpacing: Float = 24f,
    val bodySpacing: Float = 8f,
    val footerSpacing: Float = 8f,
    val topSectionSpacing: Float = 48f,
    val rowSpacing: Float = 24f,
    val rowItemSpacing: Float = 8f,
    val contentSpacing: Float = 16f,
    val spacing: Float = 16f,
    val iconMargin: Float = 24f,
    val iconSize: Float = 24f,
    val iconButtonSize: Float = 48f,
    val iconPadding: Float = 12f,
    val buttonPadding: Float = 0f,
    val clearIconMargin: Float = 20f,
    val clearIconSize: Float = 20f,
    val clearIconPadding: Float = 0f,
    val logoSize: Float = 120f,
    val spacingXLarge: Float = 32f,
    val borderWidth: Float = 1f,
    val actionButtonHeight: Float = 56f,
    val spacingExtraSmall: Float = 4f,
    val spacingSmall: Float = 8f,
    val spacingMedium: Float = 12f,
    val spacingLarge: Float = 16f,
    val spacingExtraLarge: Float = 24f,
    val dividerThickness: Float = 1f,
    val actionIconSize: Float = 20f,
    val actionIconPadding: Float = 0f,
    val closeIconHeight: Float = 24f,
    val closeIconWidth: Float = 24f,
    val closeIconPadding: Float = 10f,
    val indicatorDotSize: Float = 12f,
    val indicatorDotRadius: Float = 6f,
    val indicatorRingSize: Float = 20f,
    val indicatorRingRadius: Float = 10f,
)
