// Stand-in for Compose text-input's FinishComposingTextCommand under its R8 name.
package l1

class h_2 : g_2
