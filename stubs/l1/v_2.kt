// Stand-in for Compose text-input's SetSelectionCommand under its R8 name.
package l1

class v_2 : g_2
