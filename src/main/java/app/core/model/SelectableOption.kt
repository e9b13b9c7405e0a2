package app.core.model

/**
 * An option offered for choice in a list: its title, the line below it, and whether it is the chosen one.
 */
data class SelectableOption(
    val title: String,
    val subtitle: String,
    val selected: Boolean,
)
