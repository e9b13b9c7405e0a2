// Stand-in for an R8-renamed library item that holds a click action (ViewActionHandler kind 11 runs it).
package app.ui

interface ActionItem {
    val onClick: () -> Unit
}
