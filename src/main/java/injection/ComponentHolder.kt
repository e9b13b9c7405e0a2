/*
 * Reading appComponent before it is assigned throws UninitializedPropertyAccessException, while
 * homeComponent simply reads null when absent.
 */
package injection

import app.di.AppComponent
import components.HomeComponent

/** The app's DI graph, set once by VpnApp.onCreate and read by the activities, fragments and service. */
object ComponentHolder {
    lateinit var appComponent: AppComponent

    /** The home screen's view models, kept while a HomeActivity lives (HomeActivity.release clears it). */
    var homeComponent: HomeComponent? = null
}
