// Stand-in for the R8-renamed restart lambda of AppUtils.renderDivider: invoked with a composer and the changed flags,
// it draws the divider again.
package Db

import app.utils.AppUtils

class a_2(private val modifier: androidx.compose.ui.Modifier, private val changed: Int, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AppUtils.renderDivider(modifier, composer as h0.s_2, h0.i_2.C(changed or 1))
        return Unit
    }
}
