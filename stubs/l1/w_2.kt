// Stand-in for the Compose text-input TextFieldValue under its R8 name.
package l1

open class w_2
