// Stand-in for Compose text-input's DeleteSurroundingTextCommand under its R8 name.
package l1

class e_2 : g_2
