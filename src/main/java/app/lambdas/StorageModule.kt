package app.lambdas

/** The storage DI module handed to AppComponent; kind tells the instances apart. */
class StorageModule(val kind: Int = 0)
