// Stands for Compose UI's boxed Color under its R8 name; the same class as graphics.Color (`a` is its value).
package D0

typealias r_2 = graphics.Color
