// Stand-in for an R8-renamed name of WorkManager (androidx.work.WorkManager): the real one.
package app.work

typealias WorkRunner = androidx.work.WorkManager
