// Stand-in for Compose text-input's DeleteAllCommand under its R8 name.
package l1

class d_2 : g_2
