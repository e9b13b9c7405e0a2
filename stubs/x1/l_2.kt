// Stand-in for constraintlayout-compose's remeasure flag holder under its R8 name: e is knownDirty.
package x1

class l_2 {
    @JvmField
    var e = false
}
