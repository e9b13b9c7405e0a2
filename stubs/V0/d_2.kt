// Stand-in for an R8-renamed Compose UI callback that takes one value.
package V0

interface d_2 : (Any?) -> Unit
