/*
 * Follows the foreground activity by registering for lifecycle callbacks as soon as it is
 * constructed. Creation and resume make an activity current, destroying the current one clears it,
 * and pause and stop leave it in place. Only a weak reference is held. getActivity also hides an
 * activity that is finishing, so callers get null rather than a closing screen.
 */
package com.velvovik.adapters.exchange.rendering.utils.exposure

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The application context and the activity now in front, followed through the activity
 * lifecycle, for ads that must be shown in an activity.
 */
class AdContext(val application: Application) : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getContext(): Context = application

    fun getActivity(): Activity? = current?.get()?.takeUnless { it.isFinishing }

    /** The activity in front; throws ActivityNotFoundException when there is none. */
    fun requireActivity(): Activity = getActivity() ?: throw ActivityNotFoundException("No activity in front")

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The paused activity stays current until another one resumes or it is destroyed.
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops a destroyed background activity from clearing a newer current
        // one.
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Set on creation too, so an activity counts as current before its first resume.
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The exchange renderer's name for the same context service. */
typealias ExposureService = AdContext
