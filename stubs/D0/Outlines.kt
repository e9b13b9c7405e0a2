// Stand-ins for Compose UI's Outline kinds under their R8 names: D_2 a generic path (c), E_2 a rectangle,
// F_2 a rounded rectangle (c).
package D0

interface D_2 {
    val c: h_2
}

interface E_2

interface F_2 {
    val c: C0.d_2
}
