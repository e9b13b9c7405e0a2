// Stands for androidx.work's constraint Trackers under their R8 name: the real class.
package L4

typealias j_2 = androidx.work.impl.constraints.trackers.Trackers
