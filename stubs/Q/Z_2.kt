// Stand-in for a Compose foundation text-selection state under its R8 name: s and t are its two visibility flags.
package Q

class Z_2(@JvmField val s: androidx.compose.runtime.State<*>, @JvmField val t: androidx.compose.runtime.State<*>)
