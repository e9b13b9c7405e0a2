package app.icon

import app.theme.AppDimens

/** An icon button's drawable and sizes in dp; the sizes default to the theme's. */
data class IconButtonStyle(
    val icon: Int,
    val iconSize: Float = AppDimens().iconSize,
    val buttonSize: Float = AppDimens().iconButtonSize,
    val padding: Float = AppDimens().iconPadding,
)
