// Stand-in for Compose text-input's EditCommand under its R8 name.
package l1

interface g_2
