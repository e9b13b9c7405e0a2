// Stand-in for an R8-renamed media ExtractorOutput that wrappers forward to.
package R6

interface O_2 : t6.j_2
