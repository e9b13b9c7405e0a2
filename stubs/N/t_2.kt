// Stand-in for an R8-renamed Compose UI modifier node (handed on to C.r0_2 with the layout kind).
package N

interface t_2
