// Stand-in for Compose foundation's text context-menu provider under its R8 name: a(data) shows the menu and
// returns when it closes.
package X

import W.g_2

interface f_2 {
    suspend fun a(data: g_2)
}
