// Stands for Compose foundation-layout's FillElement (a size modifier element) under its R8 name.
package K

typealias B_2 = androidx.compose.ui.Modifier
