/*
 * Builds the login dialog body in a column: a header whose close icon calls onBackClick, a
 * full-width image, and then content chosen by the observed state. A LoginState shows explanatory
 * text with two inline links, a key input, a submit button and a centred text link, while
 * LoginStateError shows a placeholder. Every action goes to a caller-supplied callback, and the
 * only state held here is the remembered focus requesters. The keyboard's Done action moves focus
 * from the key field to the submit button.
 */
package app.login

import app.loginstate.LoginState
import app.loginstate.LoginStateError
import app.loginstate.LoginUiState
import app.ui.button.SubmitButton
import app.ui.components.InputField
import app.ui.components.StatusPlaceholder
import app.ui.header.DialogHeader
import app.ui.theme.AppTheme
import app.ui.title.TitleIcon
import app.ui.title.TitleModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData

@Composable
private fun ColumnScope.LoginScreenContent(
    state: LiveData<LoginUiState>,
    onBackClick: () -> Unit,
    onLinkClick: () -> Unit,
    onDashboardClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onTelegramClick: () -> Unit,
    keyValue: LiveData<String>,
    onKeyChange: (String) -> Unit,
    onKeyClear: () -> Unit,
    submitEnabled: LiveData<Boolean>
) {
    Spacer(Modifier.height(AppTheme.dimens.topSpacing))
    DialogHeader(
        title = TitleModel(stringResource(2132017504), TitleIcon.CLOSE),
        onIconClick = onBackClick
    )
    // The image has no content description, so accessibility services skip it, and it is scaled to
    // fill the padded width.
    Image(
        painter = painterResource(2131231490),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.paddingLarge, vertical = AppTheme.dimens.paddingMedium)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )

    // observeAsState yields null until the LiveData holds a value, so only the header and image
    // appear until then.
    val loginState = state.observeAsState().value
    if (loginState != null) {
        when (loginState) {
            is LoginState -> {
                // remember keeps the same FocusRequester across recompositions, so the modifiers
                // below stay bound to one instance.
                val keyFocusRequester = remember { FocusRequester() }
                val submitFocusRequester = remember { FocusRequester() }
                // May be null when no software keyboard controller is available, hence the safe
                // call in onDone.
                val keyboardController = LocalSoftwareKeyboardController.current

                val fullText = stringResource(2132017499)
                val dashboardText = stringResource(2132017500)
                val telegramText = stringResource(2132017501)
                // indexOf returns -1 when a link text is absent from fullText, and the end
                // positions are only used after the check below.
                val firstIndex = fullText.indexOf(dashboardText)
                val firstIndexEnd = firstIndex + dashboardText.length

                val secondIndex = fullText.indexOf(telegramText)
                val secondIndexEnd = secondIndex + telegramText.length

                val annotatedString =
                    buildAnnotatedString {
                        // Both link texts must be found, with the dashboard text first, or the
                        // whole text is shown without links. Example: a dashboard text at 10 with
                        // length 4 and a telegram text at 20 with length 5 give plain [0,10), link
                        // [10,14), plain [14,20), link [20,25) and plain text from 25.
                        if (firstIndex >= 0 && secondIndex >= 0 && firstIndex < secondIndex) {

                            append(fullText.substring(0, firstIndex))

                            // A clickable annotation in the accent colour calls onDashboardClick
                            // when its span is tapped.
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = "dashboard_link",
                                    styles =
                                        TextLinkStyles(
                                            style = SpanStyle(color = AppTheme.colors.accent)
                                        ),
                                    linkInteractionListener = { onDashboardClick() }
                                )
                            ) {
                                append(dashboardText)
                            }

                            append(fullText.substring(firstIndexEnd, secondIndex))

                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = "telegram_link",
                                    styles =
                                        TextLinkStyles(
                                            style = SpanStyle(color = AppTheme.colors.accent)
                                        ),
                                    linkInteractionListener = { onTelegramClick() }
                                )
                            ) {
                                append(telegramText)
                            }

                            // The remainder after the second link, which is empty when the
                            // telegram text ends fullText.
                            append(fullText.substring(secondIndexEnd))

                        } else {
                            append(fullText)
                        }

                    }
                // The line height is the body font size plus 2 sp, so 14 sp text gets 16 sp lines.
                Text(
                    text = annotatedString,
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.paddingHorizontal),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.copy(
                        lineHeight = (AppTheme.typography.body.fontSize.value + 2.0f).sp
                    )
                )
                Spacer(Modifier.height(AppTheme.dimens.paddingMedium))
                // Done on the keyboard hides it and moves focus to the submit button instead of
                // submitting.
                InputField(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.paddingHorizontal)
                        .focusRequester(keyFocusRequester),
                    value = keyValue,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        submitFocusRequester.requestFocus()
                    }),
                    onValueChange = onKeyChange,
                    onClear = onKeyClear
                )
                Spacer(Modifier.height(AppTheme.dimens.paddingMedium))
                // focusable lets the button take the focus requested by the input field's Done
                // action.
                SubmitButton(
                    Modifier
                        .padding(horizontal = AppTheme.dimens.paddingHorizontal)
                        .focusRequester(submitFocusRequester)
                        .focusable(enabled = true),
                    submitEnabled,
                    onSubmitClick
                )
                Spacer(Modifier.height(AppTheme.dimens.paddingHorizontal))
                // A box of button height centres a text link that calls onLinkClick.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.buttonHeight)
                        .padding(horizontal = AppTheme.dimens.paddingHorizontal),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(2132017503),
                        modifier = Modifier.clickable(onClick = onLinkClick),
                        color = AppTheme.colors.accent,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.button
                    )
                }
                Spacer(Modifier.height(AppTheme.dimens.paddingHorizontal))
            }

            // An error state replaces the whole form with a placeholder.
            LoginStateError -> {
                StatusPlaceholder()
            }
        }
    }
}
