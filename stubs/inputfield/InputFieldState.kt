// Stand-in for the input field's state (its text), named by the unreached InputField helpers only.
package inputfield

data class InputFieldState(val text: String)
