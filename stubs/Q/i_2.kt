// Stand-in for Compose foundation's BasicTextField under an R8 name, as merged glue calls it: a(value, onValueChange,
// modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
// visualTransformation, onTextLayout, cursorBrush, decorationBox, composer, changed). Its value, style, brush and
// transformation come as plain stand-ins here (l1.w_2, g1.M_2, D0.N_2, Lo), not the library's own, so it draws nothing.
package Q

object i_2 {
    @JvmStatic
    fun a(
        value: l1.w_2,
        onValueChange: (Any?) -> Any?,
        modifier: androidx.compose.ui.Modifier,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: g1.M_2,
        keyboardOptions: Y_2,
        keyboardActions: X_2,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: Any?,
        onTextLayout: Any?,
        cursorBrush: D0.N_2,
        decorationBox: Any?,
        composer: h0.s_2,
        changed: Int,
    ) {}
}
