// Stand-ins for the R8-renamed Compose software keyboard controller that ServerListHandlers' case 5 shows; called members only.
package platform

interface SoftwareKeyboard

class SoftwareKeyboardImpl : SoftwareKeyboard {
    var isShown = false
        private set

    fun show() {
        // This only records a flag, where Compose's controller asks the IME to show.
        isShown = true
    }
}
