// Stands for Compose UI's MeasurePolicy under its R8 name.
package T0

typealias N_2 = androidx.compose.ui.layout.MeasurePolicy
