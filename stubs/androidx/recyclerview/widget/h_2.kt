// Stand-ins for RecyclerView's AsyncListDiffer (whose fields and onCurrentListChanged are private) and DiffResult under
// R8 names, as DispatchTask (kind 9) latches a diffed list: h_2's update callback a, max scheduled generation g, list e
// and read-only list f, and a, which tells the listeners of the change; t_2 is the real DiffUtil.DiffResult.
package androidx.recyclerview.widget

abstract class h_2(@JvmField val a: ListUpdateCallback) {
    @JvmField
    var g = 0

    @JvmField
    var e: List<Any?>? = null

    @JvmField
    var f: List<Any?> = emptyList()

    abstract fun a(previousList: List<Any?>, commitCallback: Runnable?)
}

typealias t_2 = DiffUtil.DiffResult
