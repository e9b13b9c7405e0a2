// Stand-in for the R8-renamed Compose selection manager that ServerListHandlers' case 4 clears; called members only.
package selection

class SelectionController {
    var selection: Any? = null
}
