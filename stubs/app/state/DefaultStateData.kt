// Stand-in for an R8-renamed Compose modifier node that holds no state.
package app.state

import androidx.compose.ui.Modifier

class DefaultStateData : Modifier.Node()
