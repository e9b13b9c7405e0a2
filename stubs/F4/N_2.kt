// Stands for androidx.work.WorkManager under its R8 name: the real class.
package F4

typealias N_2 = androidx.work.WorkManager
