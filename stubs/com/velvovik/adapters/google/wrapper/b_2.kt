// Stand-in for the CAS Google adapter's R8-renamed native wrapper (b_2) that only SwitchTask (kind 24) builds: the
// context and the ad wrapper it wraps.
package com.velvovik.adapters.google.wrapper

import android.content.Context

class b_2(@JvmField val context: Context?, @JvmField val wrapper: d_2)
