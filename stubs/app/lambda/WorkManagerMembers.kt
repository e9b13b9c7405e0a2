// R8's short names for members of WorkManager's real classes, as the merged lambdas of this package call them;
// each hands on to the real member: WorkManagerImpl's a_5 context, b configuration, c database, e schedulers;
// WorkDatabase's b/p/l the transaction's begin, success and end, w() the WorkSpecDao; WorkSpecDao's a its
// database (Room's generated __db field).
package app.lambda

import android.content.Context
import androidx.room.RoomDatabase
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpecDao

val WorkManagerImpl.a_5: Context get() = applicationContext
val WorkManagerImpl.b: Configuration get() = configuration
val WorkManagerImpl.c: WorkDatabase get() = workDatabase
val WorkManagerImpl.e: List<Scheduler> get() = schedulers

fun WorkDatabase.b() = beginTransaction()
fun WorkDatabase.p() = setTransactionSuccessful()
fun WorkDatabase.l() = endTransaction()
fun WorkDatabase.w(): WorkSpecDao = workSpecDao()

val WorkSpecDao.a: RoomDatabase
    get() = javaClass.getDeclaredField("__db").apply { isAccessible = true }.get(this) as RoomDatabase
