// Stands for Compose foundation-layout's ColumnScope under its R8 name (the scope of a card's content).
package K

typealias y_2 = androidx.compose.foundation.layout.ColumnScope
