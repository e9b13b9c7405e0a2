// Stand-in for a renamed library interface that androidx.lifecycle.l0_2 implements; none of its members is called.
package metadata

interface MetadataSource
