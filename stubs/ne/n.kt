// Stand-in for an R8-renamed name of kotlinx.serialization's JsonElement, the value written by oe.w_2.N.
package ne

open class n
