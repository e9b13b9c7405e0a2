// Stands for androidx.work.ExistingWorkPolicy under its R8 name: the real enum.
package F4

typealias p_2 = androidx.work.ExistingWorkPolicy
