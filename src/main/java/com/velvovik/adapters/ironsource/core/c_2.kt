/*
 * d_2 sets translator on its holder when its ad loads.
 */
package com.velvovik.adapters.ironsource.core

/** A LevelPlay ad unit that holds the CAS ad loaded for it. */
internal interface c_2 {
    var translator: d_2?
}
