// Stand-in for an R8-renamed library scope that one merged block captures.
package O

class c_2
