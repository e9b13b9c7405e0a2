// Stands for Compose foundation's LazyItemScope under its R8 name (the scope of a lazy list's items and headers).
package M

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
