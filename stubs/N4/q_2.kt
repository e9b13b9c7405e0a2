// Stand-in for androidx.work's WorkSpec under its R8 name: g is the initial delay in ms.
package N4

class q_2 {
    @JvmField
    var g: Long = 0L
}
