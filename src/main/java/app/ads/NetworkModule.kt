package app.ads

/** The network DI module handed to AppComponent and HomeComponent. */
class NetworkModule
