// Stands for the type of the Compose runtime's Composer.Empty (a plain object) under its R8 name.
package h0

typealias f_2 = Any
