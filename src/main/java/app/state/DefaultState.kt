package app.state

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Stateless element: every instance is the same object, so equality is identity and the hash is a
 * fixed constant.
 */
private object DefaultState : ModifierNodeElement<DefaultStateData>() {

  override fun create(): DefaultStateData {
    return DefaultStateData()
  }

  override fun update(node: DefaultStateData) {
    // The element has no properties to copy onto the node.
  }

  override fun equals(other: Any?) = this === other

  override fun hashCode() = -659_549_572
}
