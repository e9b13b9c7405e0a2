// Stand-in for Compose text's TextLayoutResult under a readable rename (only cast to).
package layout

open class LayoutResult
