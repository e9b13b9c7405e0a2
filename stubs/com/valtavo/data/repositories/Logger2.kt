// Stand-in for an R8-merged lambda class of the app, the called kinds only: the dark-mode tests of the system bar
// styles, 9 never dark (a light style), 10 always dark (a dark style).
package com.valtavo.data.repositories

import android.content.res.Resources

class Logger2(private val kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = when (kind) {
        9 -> false
        10 -> true
        else -> throw IllegalArgumentException("Logger2 kind $kind")
    }
}
