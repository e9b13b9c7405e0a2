// Stand-in for the R8-renamed media SeekMap of the second media library copy.
package t6

interface p_2
