// Stand-in for ironSource's InMobi adapter (not on Maven Central) that only SwitchTask (kind 7) calls: e is its deferred
// SDK init step, whose work the call does not show (empty).
package com.ironsource.adapters.inmobi

import android.content.Context

interface InMobiInitListener

class InMobiAdapter {
    companion object {
        @JvmStatic fun e(context: Context, accountId: String, adapter: InMobiAdapter, listener: InMobiInitListener) {}
    }
}
