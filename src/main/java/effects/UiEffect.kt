package effects

/** What a screen's view model asks of the activity that hosts the screen. */
sealed interface UiEffect

/** A message for the activity to show (a toast or a snackbar). */
interface MessageEffect : UiEffect

/** A move to another screen of the activity's navigation. */
interface NavigationEffect : UiEffect
