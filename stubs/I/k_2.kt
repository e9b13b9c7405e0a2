// Stands for Compose foundation's PressInteraction.Press under its R8 name.
package I

typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Press
