// Stands for androidx.activity's EdgeToEdge under a readable rename: show lays the activity out edge to edge with
// the given status bar and navigation bar styles.
package dialogs

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object Dialogs {
    @JvmStatic
    fun show(activity: ComponentActivity, statusBar: DialogButton, navigationBar: DialogButton) =
        activity.enableEdgeToEdge(statusBar.style, navigationBar.style)
}
