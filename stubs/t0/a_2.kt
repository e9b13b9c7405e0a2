// Stand-in for the Compose runtime's SaverScope under its R8 name: c is the registry whose c(value) says whether a
// value can be saved.
package t0

class a_2(@JvmField val c: d_2.Filter?)
