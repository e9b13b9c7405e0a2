// Stand-in for Navigation's NavOptions under its R8 name.
package O3

class C_2
