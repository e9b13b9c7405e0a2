/*
 * Holds a name and a Boolean value; equality compares both.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
