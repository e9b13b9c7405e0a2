package modules

/** The app-wide DI module handed to AppComponent; kind tells the instances apart. */
class ApplicationModule(val kind: Int = 0)
