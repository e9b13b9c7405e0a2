// Stand-in for the R8-renamed media TrackOutput of the second media library copy.
package t6

interface s_2
