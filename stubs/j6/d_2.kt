// Stand-in for the R8-renamed transport-runtime EventStore.
package j6

interface d_2
