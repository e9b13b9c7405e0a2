// Stands for an R8-renamed library list view that SwitchLambda's kind 0 binds a list to; called members only.
package listview

class ListTarget {
    var items: List<*> = emptyList<Any?>()
}
