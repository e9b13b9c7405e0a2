// Stands for Compose UI's Modifier under a readable rename; it is the real Modifier (layout.ModifierDefaults gives the
// empty one).
package ui

interface Modifier : androidx.compose.ui.Modifier
