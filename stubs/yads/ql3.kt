// Stand-in for the Yandex Mobile Ads SDK's R8-renamed view helper ql3: b(view, flag) keeps the flag last set.
package yads

object ql3 {
    @JvmField var enabled = false

    @JvmStatic fun b(view: android.view.ViewGroup, flag: Boolean) {
        enabled = flag
    }
}
