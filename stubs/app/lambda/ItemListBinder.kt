// Stands for an R8-renamed library list binder that SwitchLambda's kind 0 calls; called members only.
package app.lambda

import listview.ListTarget

class ItemListBinder {
    companion object {
        /** Shows [list] in [target]. */
        @JvmStatic
        fun bind(target: ListTarget, binder: ItemListBinder, list: List<*>) {
            target.items = list
        }
    }
}
