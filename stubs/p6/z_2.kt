// Stand-in for Compose UI's DragAndDropEvent under its R8 name: the platform drag event it wraps.
package p6

import android.view.DragEvent

class z_2(val dragEvent: DragEvent, val flags: Int)
