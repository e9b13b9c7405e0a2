// Stands for Room's RoomDatabase.Builder under its R8 name: the same builder as Nd.a_2's (see there), which hands on
// to the real one.
package b4

typealias y_2 = Nd.a_2.Builder<androidx.room.RoomDatabase>
