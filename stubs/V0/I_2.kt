// Stand-in for Compose UI's ContentDrawScope under its R8 name: b() draws the content.
package V0

interface I_2 {
    fun b()
}
