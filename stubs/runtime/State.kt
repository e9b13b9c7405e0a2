// Stands for the Compose runtime's State under a readable rename.
package runtime

interface State : androidx.compose.runtime.State<Any?>
