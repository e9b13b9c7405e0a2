// Stand-in for the CAS SDK's text view of a native ad (the mediation core is an ad service): a plain TextView.
package com.velvovik.sdk.nativead

import android.content.Context
import android.widget.TextView

class NativeAdTextView(context: Context) : TextView(context)
