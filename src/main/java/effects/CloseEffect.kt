package effects

/** A view model's request that its screen close itself. */
object CloseEffect
