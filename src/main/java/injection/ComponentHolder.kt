package injection

import app.di.AppComponent

/** The app's DI graph, set once by VpnApp.onCreate and read by the activities, fragments and service. */
object ComponentHolder {
    lateinit var appComponent: AppComponent
}
