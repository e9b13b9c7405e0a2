// Stand-in for an R8-renamed library holder class that one merged lambda captures.
package Z9

class a_2
