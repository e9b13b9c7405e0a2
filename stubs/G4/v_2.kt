// Stands for androidx.work.impl.WorkManagerImpl under its R8 name: the real class (its short members are in
// app/lambda/WorkManagerMembers.kt).
package G4

typealias v_2 = androidx.work.impl.WorkManagerImpl
