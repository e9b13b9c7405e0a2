// Stand-in for an R8-renamed name of kotlinx.serialization's Json, as its names-map glue passes it on.
package ne

class c_2
