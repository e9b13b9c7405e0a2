// Stands for the Compose runtime's ComposableLambda under a readable rename: an item's content taking its scope,
// index, composer and changed flags.
package composable

interface ComposableLambda : (Any?, Any?, Any?, Any?) -> Any?
