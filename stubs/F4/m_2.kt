// Stands for WorkManager's Data log tag under its R8 name: a is the tag "Data" with WorkManager's prefix.
package F4

object m_2 {
    @JvmField
    val a: String = C_2.f("Data")
}
