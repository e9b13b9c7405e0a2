// Stand-in for Compose text-input's SetComposingRegionCommand under its R8 name.
package l1

class t_2 : g_2
