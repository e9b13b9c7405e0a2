package app.toolbar

/** The leading icon a toolbar shows. */
enum class IconStyle { BACK }
