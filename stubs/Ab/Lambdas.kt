// Stand-ins for R8-merged lambda classes of the account section (AppUtils.renderAccountSection, renderLabel), called
// members only: h_2(state, kind) keeps the menu anchor's packed size (T0.u_2.i()) in the state; i_2(state, kind) opens
// (kind 0) or closes (kind 1) the menu; j_2(onDelete, onManage, state, kind) closes it and runs onDelete for the
// "delete" option, onManage for the other; k_2 and l_2 are the restart lambdas of renderAccountSection and renderLabel.
package Ab

import androidx.compose.runtime.MutableState
import app.utils.AppUtils
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
class h_2(@JvmField val a: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (a as MutableState<Any?>).value = Offset((p1 as T0.u_2).i())
        return Unit
    }
}

@Suppress("UNCHECKED_CAST")
class i_2(@JvmField val a: Any?, @JvmField val b: Int) : Ld.a_2 {
    override fun invoke(): Any? {
        (a as MutableState<Any?>).value = b == 0
        return Unit
    }
}

@Suppress("UNCHECKED_CAST")
class j_2(@JvmField val a: Ld.a_2, @JvmField val b: Ld.a_2, @JvmField val c: Any?, @JvmField val d: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (c as MutableState<Any?>).value = false
        if ((p1 as Ub.b_2).a == "delete") a.invoke() else b.invoke()
        return Unit
    }
}

class k_2(
    private val modifier: Modifier,
    private val currentUserLiveData: androidx.lifecycle.L_2<*>,
    private val manageButtonLiveData: androidx.lifecycle.L_2<*>,
    private val onLoginClick: Ld.a_2,
    private val onLogoutClick: Ld.a_2,
    private val onDeleteClick: Ld.a_2,
    private val onManageClick: Ld.a_2,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AppUtils.renderAccountSection(
            modifier, currentUserLiveData, manageButtonLiveData, onLoginClick, onLogoutClick, onDeleteClick,
            onManageClick, composer as h0.s_2, h0.i_2.C(changed or 1),
        )
        return Unit
    }
}

class l_2(private val idString: Int, private val valueText: String?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AppUtils.renderLabel(idString, valueText, composer as h0.s_2, h0.i_2.C(changed or 1))
        return Unit
    }
}
