// Stand-ins for DataStore's R8-renamed internal states (ReadException, Data, UnInitialized, Final),
// as MappingCollector's kind 2 reads them.
package j2

class m0_2(@JvmField val b: Throwable)

class d_2(@JvmField val b: Any?)

object a0_2

class w0_2(@JvmField val b: Throwable)
