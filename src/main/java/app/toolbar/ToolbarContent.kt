/*
 * Draws a toolbar in a ConstraintLayout with a leading icon button, a centred logo and title, and
 * a trailing action button; both buttons pass their clicks to the caller's lambdas. Sizes, colours
 * and text style come from the app theme, and the images and text come from resource ids.
 */
package app.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.icon.IconButtonStyle
import app.ui.ToolbarIconButton
import app.theme.colors as appColors
import app.theme.dimens as appDimens
import app.theme.logoHeight
import app.theme.logoSpacing
import app.theme.logoWidth
import app.theme.title
import app.theme.typography as appTypography

@Composable
fun ToolbarContent(
    onIconClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    ConstraintLayout {
        val (iconRef, titleRef, actionRef) = createRefs()

        // Takes an explicit icon size, button size and padding from the theme dimens, unlike the
        // trailing button.
        ToolbarIconButton(
            modifier =
                Modifier
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        // Linking both top and bottom to the parent centres the button vertically.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                    },
            style =
                IconButtonStyle(
                    2131231451,
                    appDimens().iconSize,
                    appDimens().iconButtonSize,
                    appDimens().iconPadding,
                ),
            onClick = onIconClick,
        )

        Row(
            modifier =
                Modifier
                    .constrainAs(titleRef) {
                        // Linking both start and end with a wrap-content width centres the title
                        // group across the full width, apart from the buttons, so it does not
                        // shift when either button changes size.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is decorative, so it has no content description for accessibility.
            Image(
                painter = painterResource(2131231495),
                contentDescription = null,
                modifier = Modifier.width(appDimens().logoWidth).height(appDimens().logoHeight),
                contentScale = ContentScale.Fit,
            )
            // A fixed theme gap keeps the logo-to-title spacing the same whatever the title
            // length.
            Spacer(Modifier.width(appDimens().logoSpacing))
            Text(
                text = stringResource(2132017188),
                color = appColors().title,
                textAlign = TextAlign.Center,
                style = appTypography().title,
            )
        }

        // Built from a resource id alone, so the other IconButtonStyle values fall back to its
        // defaults.
        ToolbarIconButton(
            modifier =
                Modifier
                    .constrainAs(actionRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                    },
            style = IconButtonStyle(2131231470),
            onClick = onActionClick,
        )
    }
}
