// Stand-in for an R8-renamed name of androidx.work.ListenableWorker: the real class.
package F4

typealias B_2 = androidx.work.ListenableWorker
