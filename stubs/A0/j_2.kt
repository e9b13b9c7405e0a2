// Stand-in for Compose UI's DrawResult under its R8 name; R8 merged Kotlin's Ref.ObjectRef into the same name: a is
// the object it refers to.
package A0

open class j_2 {
    @JvmField
    var a: Any? = null
}
