// Stand-in for the R8-renamed restart lambda of LogUtils.styledLabel: recomposing runs the label again.
package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util2.LogUtils
import composition.UiComposer

class RestartCallback(
    private val modifier: Modifier,
    private val label: String,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        LogUtils.styledLabel(modifier, label, UiComposer(composer), changed or 1)
}
