// Stand-in for a Compose foundation text measure result under its R8 name: a its measured canvas size.
package Q

class b0_2(@JvmField val a: Any?)
