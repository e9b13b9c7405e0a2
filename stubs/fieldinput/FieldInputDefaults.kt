// Stand-in for the input field's defaults: no visual transformation.
package fieldinput

import androidx.compose.ui.text.input.VisualTransformation

object FieldInputDefaults {
    val none: VisualTransformation = VisualTransformation.None
}
