// Stand-in for the input field's text box: a BasicTextField over the state's text that reports focus changes.
package inputtext

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import inputfield.InputFieldState

@Composable
fun InputText(
    modifier: Modifier,
    state: InputFieldState,
    textStyle: TextStyle,
    textColor: Color,
    maxLines: Int,
    transformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
) {
    BasicTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester).onFocusChanged { onFocusChange(it.isFocused) },
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        visualTransformation = transformation,
        interactionSource = interactionSource,
    )
}
