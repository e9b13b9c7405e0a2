// Stand-in for an R8-renamed name of kotlinx.serialization's DescriptorSchemaCache.Key: a key compared by identity.
package oe

class u_2
