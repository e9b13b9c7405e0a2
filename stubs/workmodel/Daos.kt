// Stand-ins for WorkManager's generated Room DAO implementations (DependencyDao_Impl, ...), whose insert
// adapters are private: each holds the entity's insert adapter that the R8-merged SwitchLambda kinds 22-28 use.
package workmodel

import androidx.room.EntityInsertAdapter
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.Preference
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkTag

class DependencyDao(val inserter: EntityInsertAdapter<Dependency>)

class PreferenceDao(val inserter: EntityInsertAdapter<Preference>)

class SystemIdDao(val inserter: EntityInsertAdapter<SystemIdInfo>)

class WorkNameDao(val inserter: EntityInsertAdapter<WorkName>)

class ProgressDao(val inserter: EntityInsertAdapter<WorkProgress>)

class TagDao(val inserter: EntityInsertAdapter<WorkTag>)
