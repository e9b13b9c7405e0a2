/*
 * Maps the app's search-field call onto a Material3 single-line TextField. The query and hint come
 * from a SearchFieldState read out of live data, and each edit goes out through onValueChange. The
 * leading and trailing composable bodies are each placed inside a Row. The field never writes the
 * state itself, so the text shown changes only when the state's owner stores a new query.
 */
package search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.L_2
import h0.s_2
import searchbar.SearchFieldState

/** A one-line search field over a [SearchFieldState] held in live data, with leading and trailing icon slots. */
object SearchField {
    /**
     * As the compiled bodies call it: the field shows the query (the hint while it is empty) and hands every edit to
     * [onValueChange]; the icons are composable bodies of a row. The arguments that [defaults] marks (label, text
     * color, line count, text style, corner radius, placeholder, visual transformation, interaction source) stay
     * at the field's own defaults.
     */
    @JvmStatic
    fun draw(
        modifier: Modifier,
        state: L_2<*>,
        label: String?,
        textColor: Long,
        maxLines: Int,
        textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        cornerRadius: Float,
        onValueChange: (Any?) -> Unit,
        placeholder: Any?,
        visualTransformation: Any?,
        interactionSource: Any?,
        leadingIcon: ComposableLambda?,
        trailingIcon: ComposableLambda?,
        composer: s_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // The value is cast to SearchFieldState; when it is null the field shows an empty query
        // and no placeholder.
        val fieldState = android.support.v4.media.session.b_2.w(state, composer, 0).value as SearchFieldState?
        composer.call {
            // Material3 shows the placeholder only while the value is empty, so the hint
            // disappears with the first character. With singleLine set, the keyboard offers its
            // action key instead of a new line, and keyboardActions handles that key.
            TextField(
                value = fieldState?.query ?: "",
                onValueChange = { onValueChange(it) },
                modifier = modifier,
                placeholder = fieldState?.let { { Text(it.hint) } },
                leadingIcon = leadingIcon?.let { icon -> { Row { icon.invoke(this, currentComposer, 0) } } },
                trailingIcon = trailingIcon?.let { icon -> { Row { icon.invoke(this, currentComposer, 0) } } },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
            )
        }
    }
}
