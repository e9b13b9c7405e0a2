package app.menu

/** One entry of the home screen's drawer: its icon (a drawable id) and its title. */
data class MenuItem(val iconRes: Int, val title: String)
