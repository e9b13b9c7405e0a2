// Stand-in for SQLCipher's SupportOpenHelperFactory (net.zetetic:sqlcipher-android). SQLCipher runs
// on its native library, which the JVM host (Robolectric) cannot load: this stand-in opens the
// database with androidx.sqlite's framework open helper, unencrypted; the passphrase is not used.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
