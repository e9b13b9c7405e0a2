// R8-renamed members of real library classes as AppUtils calls them, each handing on to the member it stands for:
// Modifier.d is then, Offset's a_5 its packed value and Offset.e(a, b) the packed difference of two offsets,
// SQLiteConnection.M is prepare, WorkManager Configuration's c and d its task executor and clock, and
// WorkManagerTaskExecutor's a its serial executor.
package app.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor

fun Modifier.d(other: Modifier): Modifier = then(other)

val Offset.a_5: Long get() = packedValue

fun Offset.Companion.e(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue

fun SQLiteConnection.M(sql: String): SQLiteStatement = prepare(sql)

val Configuration.c: Executor get() = taskExecutor

val Configuration.d: Clock get() = clock

val WorkManagerTaskExecutor.a: Executor get() = serialTaskExecutor
