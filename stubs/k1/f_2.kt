// Stand-in for the Compose text library's DefaultFontFamily under its R8 name.
package k1

class f_2
