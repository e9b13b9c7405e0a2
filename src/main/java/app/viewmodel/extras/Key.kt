package app.viewmodel.extras

/** Typed key of a value in CreationExtras. */
interface Key<T>
