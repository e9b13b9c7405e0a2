// Stand-in for an R8-renamed name of WorkManager's TaskExecutor (androidx.work.impl.utils.taskexecutor): the real one.
package app.taskexec

typealias WorkTaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
