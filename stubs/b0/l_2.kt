// Stand-in for an R8-renamed Compose text field state: a() the cursor handle's packed position.
package b0

interface l_2 {
    fun a(): Long
}
