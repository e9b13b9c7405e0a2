// Stands for androidx.activity's SystemBarStyle under a readable rename: the bars' scrims for light and dark mode,
// the night mode it is fixed to (UI_MODE_NIGHT_NO light, UI_MODE_NIGHT_YES dark, else auto) and the dark-mode test.
package dialogs

import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.SystemBarStyle

class DialogButton(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean) {
    @JvmField
    val style: SystemBarStyle = when (nightMode) {
        Configuration.UI_MODE_NIGHT_NO -> SystemBarStyle.light(lightScrim, darkScrim)
        Configuration.UI_MODE_NIGHT_YES -> SystemBarStyle.dark(darkScrim)
        else -> SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
    }
}
