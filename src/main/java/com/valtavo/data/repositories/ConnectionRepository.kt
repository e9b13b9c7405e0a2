/*
 * Wraps one SharedPreferences file and runs PreferenceTask objects against it, so each read or
 * write is a small object handed to execute. The Context constructor opens a private file by name.
 */
package com.valtavo.data.repositories

import android.content.Context
import android.content.SharedPreferences

/**
 * A SharedPreferences file that runs read and write tasks; each task is one unit of work on it.
 */
class ConnectionRepository(val preferences: SharedPreferences) {

    constructor(context: Context, name: String) :
        this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    fun <T> execute(task: PreferenceTask<T>): T = task.run(preferences)
}

/** One read or write against a preferences file. */
fun interface PreferenceTask<out T> {
    fun run(preferences: SharedPreferences): T
}
