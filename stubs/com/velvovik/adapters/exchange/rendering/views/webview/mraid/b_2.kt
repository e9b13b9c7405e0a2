// Stand-in for the CAS exchange renderer's R8-renamed MRAID screen metrics helper b_2: c the ad view, h the
// default (container) view, d() its parent, b the context, i the metrics (frames in pixels, their converted
// rects, j the max size), d the page bridge (c(js) runs a script, b(state) sends a state) and j the queue of
// pending metrics requests (h_2); as the MRAID controller (SwitchTask kinds 22 and 23), g holds the container state
// and url, l the layout params kept before an expand, and e(content, callback) expands in the SDK's own way, which the
// call does not show (empty).
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import java.util.LinkedList

class b_2(@JvmField val b: Context?, @JvmField val c: View, @JvmField val h: View, @JvmField val d: Bridge) {
    @JvmField val i = Metrics()
    @JvmField val j = Queue()

    @JvmField val g = State()
    @JvmField var l: ViewGroup.LayoutParams? = null

    fun d(): View? = c.parent as? View

    fun e(content: Any?, callback: app.callbacks.SwitchCallback) {}

    class State {
        @JvmField var state: String? = null
        @JvmField var url: String? = null
    }

    /** Screen (b, c), parent (d, e), current (f, g) and default (h, i) frames with their converted rects. */
    class Metrics {
        @JvmField val b = Rect()
        @JvmField val c = Rect()
        @JvmField val d = Rect()
        @JvmField val e = Rect()
        @JvmField val f = Rect()
        @JvmField val g = Rect()
        @JvmField val h = Rect()
        @JvmField val i = Rect()
        @JvmField var j: Rect? = null

        /** Converts a frame into the page's rect. */
        fun h(frame: Rect, out: Rect) = out.set(frame)
    }

    interface Bridge {
        fun c(script: String)
        fun b(state: String)
    }

    class Queue {
        @JvmField val d = LinkedList<h_2>()
    }
}
