package deletion

/** The delete screen is done. */
object DeleteEffect
