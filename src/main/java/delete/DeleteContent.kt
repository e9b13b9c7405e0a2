/*
 * Hosts the delete page in Compose: it finds the enclosing DeleteFragment from the current view
 * and hands its view model's LiveData and callbacks straight to the screen.
 */
package delete

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.theme.ProvideAppTheme
import app.util3.DataUtils
import com.valtavo.presentation.features.home.delete.DeleteFragment

/** The personal server's page (DataUtils.DeleteScreen) in the app theme, fed by the fragment's view model. */
@Composable
fun DeleteContent() {
    // findFragment throws IllegalStateException when the view is not inside a DeleteFragment, so
    // this works only inside that fragment's layout.
    val viewModel = LocalView.current.findFragment<DeleteFragment>().viewModel
    ProvideAppTheme {
        DataUtils.DeleteScreen(
            Modifier,
            viewModel.deleteButtonStateLiveData,
            viewModel.showDeleteConfirmationLiveData,
            viewModel.createdAtDateLiveData,
            viewModel::onBack,
            viewModel::onDelete,
            viewModel::onDismiss,
            viewModel::onConfirm,
        )
    }
}
