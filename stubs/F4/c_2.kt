// Stands for androidx.work's Configuration under its R8 name: the real class (its R8-named members c, the task
// executor, and d, the clock, are read through app.utils' extensions).
package F4

typealias c_2 = androidx.work.Configuration
