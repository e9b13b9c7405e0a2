package usecase

/** Base of the app's use cases, each holding the repository it works on; every one passes kind 1. */
abstract class UseCase(val kind: Int)
