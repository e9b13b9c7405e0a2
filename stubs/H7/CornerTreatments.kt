// Stand-ins for Material Components' corner treatments under their R8 names (called members only: none beyond the
// constructors): l_2 the rounded corners, e_2 the cut ones, both z8.b0_2.
package H7

class l_2 : z8.b0_2()

class e_2 : z8.b0_2()
