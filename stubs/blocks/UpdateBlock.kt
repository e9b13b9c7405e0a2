// Stand-in for the R8-merged restart lambdas of the app's Java composables, the called kind only: 7 composes
// ActivityHelper.Content again for the activity.
package blocks

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import app.theme.ActivityHelper

class UpdateBlock(private val owner: Any, private val arg: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        7 -> (owner as ActivityHelper).Content(arg as AppCompatActivity, composer, changed or 1)
        else -> throw IllegalArgumentException("UpdateBlock kind $kind")
    }
}
