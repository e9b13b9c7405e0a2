package torreria

/** The personal-server connected screen is done. */
object TorreRiaEffect
