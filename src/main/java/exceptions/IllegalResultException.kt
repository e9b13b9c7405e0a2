package exceptions

/** Thrown where a `when` over a closed set of values meets a value it has no branch for. */
class IllegalResultException @JvmOverloads constructor(message: String? = null) : RuntimeException(message)
