// Stand for emoji2's font-request config under R8 names: n(context, request) the font loader's arguments, o(loader)
// the real FontRequestEmojiCompatConfig built from them (o is also that class as a type).
package p2

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig

class n(@JvmField val a: Context, @JvmField val b: FontRequest)

typealias o = FontRequestEmojiCompatConfig

fun o(loader: n): o = FontRequestEmojiCompatConfig(loader.a, loader.b)
