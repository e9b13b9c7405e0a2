// Stand-ins for androidx.work's internals under their R8 names, handing on to the real library: v_2(...) builds
// WorkManagerImpl (G4/v_2.kt) from the schedulers as a plain list, e_2 Processor, c_2 the database migrations (h 1-2, i 3-4,
// j 4-5, k 6-7, l 7-8, m 8-9, d 11-12, e 12-13, f 15-16, g 16-17), f_2 the RescheduleMigration, p_2(context) the
// database's open-helper factory (no backup directory, data loss allowed on recovery) and w_2.c the schedulers maker
// (the system job scheduler and the greedy one). The database's cleanup callback (a_2(clock)) and its 9-10 migration
// (f_2(context)) are internal to the library, out of reach here: these stand-ins for them do no work.
package G4

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.Configuration
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9
import androidx.work.impl.Processor
import androidx.work.impl.RescheduleMigration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor

@Suppress("UNCHECKED_CAST")
fun v_2(
    context: Context, configuration: Configuration, taskExecutor: TaskExecutor, database: WorkDatabase,
    schedulers: List<*>, processor: Processor, trackers: Trackers,
): WorkManagerImpl =
    WorkManagerImpl(context, configuration, taskExecutor, database, schedulers as List<Scheduler>, processor, trackers)

typealias e_2 = Processor

class a_2(@JvmField val clock: androidx.work.Clock) : androidx.room.RoomDatabase.Callback()

object c_2 {
    @JvmField val h: Migration = Migration_1_2
    @JvmField val i: Migration = Migration_3_4
    @JvmField val j: Migration = Migration_4_5
    @JvmField val k: Migration = Migration_6_7
    @JvmField val l: Migration = Migration_7_8
    @JvmField val m: Migration = Migration_8_9
    @JvmField val d: Migration = Migration_11_12
    @JvmField val e: Migration = Migration_12_13
    @JvmField val f: Migration = Migration_15_16
    @JvmField val g: Migration = Migration_16_17
}

typealias f_2 = RescheduleMigration

fun f_2(context: Context): Migration = object : Migration(9, 10) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {}
}

class p_2(private val context: Context) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name)
                .callback(configuration.callback)
                .noBackupDirectory(true)
                .allowDataLossOnRecovery(true)
                .build()
        )
}

object w_2 {
    /**
     * Always builds SystemJobScheduler and never enables SystemJobService, whereas WorkManager's
     * own choice enables that service and uses an alarm scheduler on older API levels.
     */
    @JvmField
    val c: (Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor) -> List<Scheduler> =
        { context, configuration, taskExecutor, database, trackers, processor ->
            listOf(
                SystemJobScheduler(context, database, configuration),
                GreedyScheduler(
                    context, configuration, trackers, processor, WorkLauncherImpl(processor, taskExecutor), taskExecutor
                ),
            )
        }
}
