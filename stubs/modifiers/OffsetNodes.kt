// Stand-ins for Compose foundation's internal offset modifier nodes (OffsetNode, OffsetPxNode) as the
// R8-merged SwitchLambda kinds 15-17 read them: offsets in dp, or a provider of a packed pixel offset.
package modifiers

import layout.Positioner

class OffsetNode(val x: Float, val y: Float)

class PlacementOffsetNode(val x: Float, val y: Float, val rtlAware: Boolean)

class OffsetProviderNode(val offsetProvider: (Positioner) -> Any?, val relative: Boolean)
