/*
 * Draws the feedback form from the hosting fragment's FeedbackViewModel. Each keystroke writes a
 * copied FeedbackState back through the view model's state holder, and its LiveData re-renders the
 * fields. The button calls onSendButtonClicked, and the composable keeps no state of its own.
 */
package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import app.feedback.FeedbackViewModel
import com.valtavo.onesvpn.R
import feedbackstate.FeedbackState

/** The feedback form: e-mail, message and the send button, on the form's view model. */
@Composable
fun FeedbackContent() {
    // Scoping the provider to the enclosing fragment yields one view model per fragment, so every
    // recomposition reuses the same instance.
    val viewModel = ViewModelProvider(LocalView.current.findFragment<Fragment>())[FeedbackViewModel::class.java]
    // The cast throws when the LiveData holds no value yet, so the holder must be seeded with a
    // FeedbackState before this is composed.
    val form = viewModel.state.e.observeAsState().value as FeedbackState
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.drawer_feedback))
        // copy keeps the other field, so typing an e-mail never clears the message and the
        // reverse.
        OutlinedTextField(form.email, { viewModel.state.G(form.copy(email = it)) }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.feedback_email_hint)) })
        OutlinedTextField(form.message, { viewModel.state.G(form.copy(message = it)) }, Modifier.fillMaxWidth(), minLines = 4,
            label = { Text(stringResource(R.string.feedback_message_hint)) })
        Button(viewModel::onSendButtonClicked, Modifier.fillMaxWidth()) { Text(stringResource(R.string.feedback_send)) }
    }
}
