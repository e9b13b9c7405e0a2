/*
 * Holds twelve nullable, mutable slots in three groups of four, plus a fixed kind: continuations,
 * register continuations and network modules. Every slot starts null, so readers must handle any
 * slot the builder left unset. The continuation and register types declared below are the values
 * those slots take.
 */
package app.ads

import connection.SaveVpnConnectionContinuation

/** The model NativeAd.build() fills slot by slot from the builder's fields (R8 merged that builder into NativeAd). */
class NativeAdModel(val kind: Int) {
    /**
     * The slots are plain vars with no checks, so the builder may fill them in any order.
     */
    var firstContinuation: SaveVpnConnectionContinuation? = null
    var secondContinuation: SaveVpnConnectionContinuation? = null
    var thirdContinuation: SaveVpnConnectionContinuation? = null
    var fourthContinuation: SaveVpnConnectionContinuation? = null
    var firstRegister: RegisterConnectionContinuation? = null
    var secondRegister: RegisterConnectionContinuation? = null
    var thirdRegister: RegisterConnectionContinuation? = null
    var fourthRegister: RegisterConnectionContinuation? = null
    var firstModule: NetworkModule? = null
    var secondModule: NetworkModule? = null
    var thirdModule: NetworkModule? = null
    var fourthModule: NetworkModule? = null
}

/** The builder's default continuation slot values. */
class DefaultSaveVpnConnectionContinuation : SaveVpnConnectionContinuation()

class SecondarySaveVpnConnectionContinuation : SaveVpnConnectionContinuation()

/**
 * Open so that the float register, and any other register kind, can subclass it.
 */
open class RegisterConnectionContinuation

/** A register slot holding a float value (the builder's default is 0). */
class FloatRegisterConnectionContinuation(val value: Float) : RegisterConnectionContinuation()
