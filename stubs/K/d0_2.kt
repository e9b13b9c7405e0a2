// Stands for Compose foundation-layout's RowScope under its R8 name (the scope of a text field's icon slots).
package K

typealias d0_2 = androidx.compose.foundation.layout.RowScope
