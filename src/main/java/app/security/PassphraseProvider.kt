package app.security

import android.content.Context

/** Where the database passphrase is kept: the app's files, reached through [context]. */
class PassphraseProvider(val context: Context)
