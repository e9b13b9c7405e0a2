// Stand-in for an R8-merged task class of the CAS SDK (not served): c_2(id, kind, screenRef) is the impression
// timeout task of a screen ad. What the SDK does when it fires cannot be seen from its caller, so run() does nothing.
package I7

class c_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?) : Runnable {
    override fun run() {}
}
