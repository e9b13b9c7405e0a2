// Stand-in for androidx.customview's PoolingContainerListenerHolder under a renamed name (internal to the library): the listeners tagged on a view.
package viewtags

class ViewTagHolder {
    val listeners = ArrayList<Any>()
}
