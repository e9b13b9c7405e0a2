// Stand-in for an R8-renamed name of WorkManager's Constraints (androidx.work.Constraints): the real one.
package app.common

typealias WorkConstraints = androidx.work.Constraints
