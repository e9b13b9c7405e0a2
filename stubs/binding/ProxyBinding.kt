// Stand-in for an R8-renamed callback type of an ad SDK: receives a task result.
package binding

interface ProxyBinding : (Any?) -> Unit
