// Stand-in for an R8-renamed name of WorkManager's WorkSpec (androidx.work.impl.model.WorkSpec): the real one.
package app.lambdas

typealias WorkItem = androidx.work.impl.model.WorkSpec
