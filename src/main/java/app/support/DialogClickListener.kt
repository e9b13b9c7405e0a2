/*
 * Routes dialog button clicks to one of several handlers, chosen by the type given at
 * construction, and casts the held activity object to the class that handler needs. Types 0 and 4
 * finish an activity. Types 1 and 5 pass the held object, dialog and which on to o90.a and w_2.a.
 * Types 2 and 3 act on the held object. Any other value treats it as a TorreRiaFragment importing
 * a link. A held object that does not match its type throws ClassCastException.
 */
package app.support

import android.content.DialogInterface
import androidx.lifecycle.c0
import app.torreria.ImportLinkTask
import app.torreria.TorreRiaViewModel as TorreRiaVM
import app.textfields.TextState
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.torreRia.TorreRiaFragment
import com.valtavo.presentation.features.splash.SplashActivity
import Xd.B_2
import yads.n90
import yads.o90

class DialogClickListener(
    val activity: Any,
    val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (type) {
            0 -> {
                val splashActivity = activity as SplashActivity
                splashActivity.finish()
            }
            1 -> {
                o90.a(activity as n90, dialog, which)
            }
            2 -> {
                val bottomSheet = activity as Q5.h_2
                val view = bottomSheet.d(false)
                bottomSheet.dialog?.setContentView(view)
                bottomSheet.l?.let { bottomSheet.k(it) }
            }
            3 -> {
                val presentingActivity = activity as com.velvovik.adapters.exchange.rendering.sdk.b_2
                Thread(com.velvovik.adapters.exchange.rendering.mraid.methods.b_2(1, presentingActivity)).start()
            }
            4 -> {
                val baseActivity = activity as BaseActivity<*>
                baseActivity.finish()
            }
            5 -> {
                com.vungle.ads.internal.presenter.w_2.a(activity as com.vungle.ads.internal.presenter.w_2, dialog, which)
            }
            else -> {
                // Dismissing first means the dialog closes whether the link is accepted or
                // rejected.
                dialog.dismiss()
                val torreRiaFragment = activity as TorreRiaFragment
                with(torreRiaFragment.viewModel as TorreRiaVM) {
                    // Reads the link field's current text.
                    val deepLink = (importState.c as TextState).text.trim()
                    if (deepLink.trim().startsWith("ones://", false)) {
                        B_2.B(c0.j(this), null, null, ImportLinkTask(this, deepLink, null), 3)
                    } else {
                        showImportError()
                    }
                }
            }
        }
    }
}
