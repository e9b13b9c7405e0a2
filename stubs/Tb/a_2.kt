// Stand-in for the R8-renamed restart lambda of AppUtils.renderAdComposable: invoked with a composer and the changed
// flags, it draws the field again with the arguments it holds.
package Tb

import app.utils.AppUtils
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier

class a_2(
    private val adapterName: Modifier,
    private val data: h_2,
    private val labelColor: g1.M_2,
    private val labelFontSize: Long,
    private val labelTextAlign: Int,
    private val labelFontFamily: io.appmetrica.analytics.impl.Lo,
    private val inputValueState: Q.Y_2,
    private val inputTextStyle: Q.X_2,
    private val onLogoTouch: (Any?) -> Any?,
    private val onInputChange: (Any?) -> Any?,
    private val modifier: FocusRequester,
    private val labelText: O.c_2,
    private val changed: Int,
    private val changed1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AppUtils.renderAdComposable(
            adapterName, data, labelColor, labelFontSize, labelTextAlign, labelFontFamily, inputValueState,
            inputTextStyle, onLogoTouch, onInputChange, modifier, labelText, composer as h0.s_2,
            h0.i_2.C(changed or 1), h0.i_2.C(changed1),
        )
        return Unit
    }
}
