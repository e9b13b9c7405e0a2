/*
 * Carries the AppUpdateInfo from onUpdateReady to UpdateEventHandler, which starts the flexible
 * flow.
 */
package app.home.update

import com.google.android.play.core.appupdate.AppUpdateInfo

data class UpdateReady(var appUpdateInfo: AppUpdateInfo) : UpdateEvent
