// Stand-in for an R8-renamed library class that a wrapper takes as its source.
package Ee

class x_2
