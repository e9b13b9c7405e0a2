// Stand-in for an R8-renamed name of WorkManager's Logger (androidx.work.Logger): the real one.
package worklog

typealias WorkLogger = androidx.work.Logger
