// Stand-in for Compose text-input's DeleteSurroundingTextInCodePointsCommand under its R8 name.
package l1

class f_2 : g_2
