// Stand-in for the ironSource SDK's pending ad load under its R8 name: run() carries out the load it was made for.
package com.ironsource

open class Bb_2(private val load: () -> Unit) {
    fun run() = load()
}
