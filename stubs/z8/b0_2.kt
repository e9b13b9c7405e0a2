// Stands for Material Components' corner treatment under its R8 name: the type of H7.l_2 (rounded) and H7.e_2 (cut).
package z8

open class b0_2
