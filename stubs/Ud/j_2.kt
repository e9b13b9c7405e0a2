// Stand-in for an R8-renamed parser token interface.
package Ud

interface j_2
