// Stand-in for Compose UI's Path.Direction under its R8 name.
package D0

enum class G_2 { Clockwise, CounterClockwise }
