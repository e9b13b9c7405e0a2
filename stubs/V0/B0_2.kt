// Stands for Compose UI's TraversableNode.TraverseDescendantsAction under its R8 name.
package V0

typealias B0_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
