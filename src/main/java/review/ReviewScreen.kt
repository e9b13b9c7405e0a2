/*
 * Renders the review prompt with a negative and a positive button, and both report through the
 * view model's onRated.
 */
package review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valtavo.onesvpn.R

/** The review prompt: a positive or a negative answer, which the fragment carries out (ActionHandler kind 1). */
@Composable
fun ReviewScreen(viewModel: ReviewViewModel) {
    // One lambda serves both buttons, so the answer reaches the view model only as a Boolean.
    val answer = { positive: Boolean -> viewModel.onRated(positive) }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.review_title))
        // The negative answer comes first, as an outlined button, and the positive one second, as
        // a filled button.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton({ answer(false) }) { Text(stringResource(R.string.review_negative)) }
            // Nothing here stops a repeat tap; each tap calls onRated again.
            Button({ answer(true) }) { Text(stringResource(R.string.review_positive)) }
        }
    }
}
