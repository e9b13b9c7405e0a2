// Stands for androidx.work's WorkManagerTaskExecutor under its R8 name: the real class (its R8-named serial executor a
// is read through an app.utils extension).
package P4

typealias c_2 = androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
