/*
 * Builds app-wide dependencies on demand: ModuleFactory holds one upstream Provider and an integer
 * kind, and each get() call takes the provider's value, casts it to the type that kind expects and
 * builds an object from it. Most kinds wrap a single constructor call for a repository, use case,
 * DAO or logger. Three do real set-up: kind 2 loads or creates an encrypted passphrase file and
 * returns a SQLCipher open-helper factory, kind 8 assembles encrypted shared preferences from two
 * Android-keystore-backed keysets, and kind 13 configures the HTTP client. Nothing is cached here,
 * so whoever holds the factory decides whether a result is shared.
 */
package app.di

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.FirebaseTracker as FirebaseAnalyticsManager
import app.api.ApiFactory
import app.cipher.AuthenticatedCipher
import app.cipher.CipherRegistry
import app.cipher.DeterministicCipher
import app.cipher.KeyTemplateFactory
import app.cipher.StreamingCipher
import app.events.LoggerListener
import app.fips.FipsMode
import http.HttpClient
import http.HttpClientBuilder
import pool.ConnectionPoolSpec as ConnectionPool
import app.inject.Factory
import app.inject.Provider
import app.interceptors.LoggerInterceptor
import app.keymanager.KeyManagerSetup
import app.keymanager.KeyTypeManager
import app.keymanager.PrimitiveFactory
import app.keyproto.SivKey
import app.keystore.MasterKeyBuilder
import app.logging.Logger
import app.threading.ThreadFactoryProvider as PortProvider
import app.security.PassphraseProvider
import app.securestorage.EncryptedFileInputStream
import app.securestorage.EncryptedFileOutputStream
import app.securestorage.EncryptedPreferences
import app.securestorage.KeysetLock
import app.session.VpnSessionStateHolder
import app.siv.SivConfig
import app.siv.SivKeyManager
import app.streamcipher.StreamingCipherConfig
import app.system.SystemInfo
import app.vpn.service.SystemPermissionsService as SystemServices
import app.vpn.servers.SaveUserAgreementUseCase as AppSettingsUseCase
import app.vpn.servers.ConnectionTimestampLambda
import app.vpn.servers.GetCurrentSegmentUseCase as ObserveSegmentUseCase
import app.vpn.servers.RegionLambdaThree as ObserveUsersMeUseCase
import app.vpn.servers.ServerRepository as ObserveVpnZonesUseCase
import app.vpn.servers.ServerLambdaSix as PopupUseCase
import app.vpn.servers.IsSegmentPendingVerificationUseCase as RefreshSegmentUseCase
import app.vpn.servers.SettingsLambdaTwo as RefreshUsersMeUseCase
import app.vpn.servers.ConfigRequestLambda as SaveVpnConnectionUseCase
import app.vpn.servers.VerifySelectedVpnZoneUseCase as SelectVpnZoneUseCase
import app.vpn.servers.TokenFetchLambda
import app.vpn.servers.ShouldShowUserAgreementUseCase as UpdateAppSettingsUseCase
import app.vpn.servers.ShouldParseDefaultVpnConfigUseCase as VpnConfigurationUseCase
import network.ConnectionApi
import app.di.ContextHolder as DefaultVpnConfigProvider
import app.vpnconfig.SessionStateWatcher
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.firestore
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.data.repositories.AppPreferencesRepository
import com.valtavo.data.repositories.DeviceRepository as FeedbackRepository
import com.valtavo.data.repositories.FirestorePopupRepository as PopupRepository
import com.valtavo.data.repositories.SegmentStorage
import com.valtavo.data.repositories.UsersMeRepository
import com.valtavo.data.repositories.SessionRepository as VpnConfigurationRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.VpnZoneRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * The component argument is not stored; only provider and kind are kept. The provider must yield
 * exactly the type the chosen branch casts to, or get() throws ClassCastException; for instance
 * kind 2 needs a PassphraseProvider, which is what kind 1 builds from a Context.
 */
class ModuleFactory(
    component: Any?,
    val provider: Provider<*>,
    val kind: Int
) : Factory<Any> {

    /**
     * Kinds 0 to 28 are matched explicitly; any other value, such as 29 or -1, falls into the else
     * branch and builds SelectVpnZoneUseCase.
     */
    override fun get(): Any = when (kind) {
        // Firebase.analytics is read on every call, and the logger gets a one-element list holding
        // the Firebase tracker.
        0 -> AnalyticsLogger(provider.get() as Logger, listOf(FirebaseAnalyticsManager(Firebase.analytics)))
        1 -> PassphraseProvider(provider.get() as Context)
        2 -> {
            // Reads the database passphrase from an encrypted file, creating a new random one on first run.
            val passphraseProvider = provider.get() as PassphraseProvider
            // The file sits in the app's private files directory, and its name bytes are also the
            // associated data for both encrypting and decrypting below, so reading back needs the
            // same name used when writing.
            val appDatabaseFile = File(passphraseProvider.context.filesDir, "ones.bin")
            val masterKeyBuilder = MasterKeyBuilder(passphraseProvider.context)
            masterKeyBuilder.configure()
            val masterKey = masterKeyBuilder.build()
            val appContext = passphraseProvider.context.applicationContext
            val masterKeyAlias = masterKey.alias

            StreamingCipherConfig.register()
            val keysetBuilder = com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2(3)
            keysetBuilder.f = KeyTemplateFactory.fromName("AES256_GCM_HKDF_4KB")
            keysetBuilder.h(
                appContext, "__androidx_security_crypto_encrypted_file_keyset__",
                "__androidx_security_crypto_encrypted_file_pref__"
            )
            keysetBuilder.g("android-keystore://$masterKeyAlias")
            // Building the keyset manager runs while holding KeysetLock.lock, so threads that lock
            // the same object run this step one at a time.
            val keysetManager = synchronized(KeysetLock.lock) {
                keysetBuilder.a()
            }
            // The current handle is read under the manager's own monitor and then asked for a
            // StreamingCipher primitive; the cast throws if another type comes back.
            val keysetHandle = synchronized(keysetManager) {
                keysetManager.manager.currentHandle()
            }
            val streamingCipher = keysetHandle.x(StreamingCipher::class.java) as StreamingCipher

            val keyBytes: ByteArray
            // The file's presence picks the path: present means the stored passphrase is decrypted
            // and read back, absent means a new one is generated and saved.
            if (appDatabaseFile.exists()) {
                if (!appDatabaseFile.exists()) {
                    throw FileNotFoundException("file doesn't exist: ${appDatabaseFile.name}")
                }
                val stream = FileInputStream(appDatabaseFile)
                val decryptingStream = streamingCipher.decryptingStream(
                    stream,
                    appDatabaseFile.name.toByteArray(StandardCharsets.UTF_8)
                )
                // The wrapper gets the raw stream's file descriptor and the decrypting stream; use
                // closes it after readBytes returns the whole passphrase, and any decryption error
                // propagates out of get().
                keyBytes = EncryptedFileInputStream(stream.fd, decryptingStream).use { it.readBytes() }
            } else {
                val random = SecureRandom.getInstanceStrong()
                // The passphrase is 32 random bytes.
                keyBytes = ByteArray(32)
                random.nextBytes(keyBytes)
                // The passphrase must not contain zero bytes.
                while (keyBytes.contains(0.toByte())) {
                    // With 32 bytes the chance that a draw holds at least one zero is 1 −
                    // (255/256)^32, about 11.8%, so roughly one run in eight redraws, and each
                    // redraw replaces all 32 bytes.
                    random.nextBytes(keyBytes)
                }
                // Checked again just before creating the file, so an existing passphrase file is
                // never overwritten; if one appeared in the meantime, IOException aborts instead.
                if (appDatabaseFile.exists()) {
                    throw IOException("output file already exists, please use a new file: ${appDatabaseFile.name}")
                }
                val stream = FileOutputStream(appDatabaseFile)
                val encryptingStream = streamingCipher.encryptingStream(
                    stream,
                    appDatabaseFile.name.toByteArray(StandardCharsets.UTF_8)
                )
                // The bytes are written only after the zero-byte loop has finished, and use closes
                // the wrapper when write returns, even if it throws.
                EncryptedFileOutputStream(stream.fd, encryptingStream).use { it.write(keyBytes) }
            }
            // The native library is loaded before the open-helper factory that uses it is created;
            // later runs pass the same key bytes because they are read back from the file.
            System.loadLibrary("sqlcipher")
            SupportOpenHelperFactory(keyBytes)
        }
        // A null DAO becomes a NullPointerException with a fixed message rather than a null
        // result; kind 4 does the same for the zone DAO.
        3 -> (provider.get() as OneSRoomDatabase).serverDao()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        4 -> (provider.get() as OneSRoomDatabase).zoneDao()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        // Kinds 5, 6, 7 and 9 each build a new object directly from the Context.
        5 -> TunnelService(provider.get() as Context)
        6 -> DefaultVpnConfigProvider(provider.get() as Context)
        7 -> SystemServices(provider.get() as Context)
        8 -> {
            val context = provider.get() as Context
            // If the first master-key build throws any Exception, a fresh builder makes one more
            // attempt; a second failure propagates out of get().
            val masterKey = try {
                val masterKeyBuilder = MasterKeyBuilder(context)
                masterKeyBuilder.configure()
                masterKeyBuilder.build()
            } catch (e: Exception) {
                val masterKeyBuilder = MasterKeyBuilder(context)
                masterKeyBuilder.configure()
                masterKeyBuilder.build()
            }

            // Reading the field forces the class to initialise.
            SivConfig.configVersion
            // The SIV key manager is always registered; the extra key type manager for SivKey with
            // a DeterministicCipher primitive factory is added only when FIPS mode is off.
            CipherRegistry.registerKeyManager(SivKeyManager.instance)
            if (!FipsMode.isEnabled()) {
                val primitiveFactories = arrayOf(PrimitiveFactory(DeterministicCipher::class.java, 9))
                CipherRegistry.registerKeyTypeManager(KeyTypeManager(SivKey::class.java, primitiveFactories, 8), true)
            }
            // All registration finishes before the keysets below are built and asked for
            // primitives.
            KeyManagerSetup.register()

            val appContext = context.applicationContext
            // Two keysets serve one preferences file: this key keyset uses AES256_SIV and yields
            // the DeterministicCipher, which maps the same input to the same output every time,
            // while the value keyset below uses AES256_GCM and yields the AuthenticatedCipher.
            val keyKeysetBuilder = com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2(3)
            keyKeysetBuilder.f = KeyTemplateFactory.fromName("AES256_SIV")
            keyKeysetBuilder.h(
                appContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                "VPN_ONES_APP_ENCRYPTED_PREFERENCE"
            )
            // Both keysets use the same master key alias, so both depend on the one key built
            // above.
            val masterKeyAlias = masterKey.alias
            keyKeysetBuilder.g("android-keystore://$masterKeyAlias")
            val keyKeysetManager = keyKeysetBuilder.a()
            val keysetHandle = synchronized(keyKeysetManager) {
                keyKeysetManager.manager.currentHandle()
            }

            val valueKeysetBuilder = com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2(3)
            valueKeysetBuilder.f = KeyTemplateFactory.fromName("AES256_GCM")
            valueKeysetBuilder.h(
                appContext,
                "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                "VPN_ONES_APP_ENCRYPTED_PREFERENCE"
            )
            valueKeysetBuilder.g("android-keystore://$masterKeyAlias")
            val valueKeysetManager = valueKeysetBuilder.a()
            val valueKeysetHandle = synchronized(valueKeysetManager) {
                valueKeysetManager.manager.currentHandle()
            }

            val deterministicCipher = keysetHandle.x(DeterministicCipher::class.java) as DeterministicCipher
            val cipher = valueKeysetHandle.x(AuthenticatedCipher::class.java) as AuthenticatedCipher
            // The wrapped SharedPreferences file has the same name passed to both keyset builders
            // and is opened with MODE_PRIVATE, limiting it to this app.
            EncryptedPreferences(
                appContext.getSharedPreferences(
                    "VPN_ONES_APP_ENCRYPTED_PREFERENCE",
                    Context.MODE_PRIVATE
                ),
                cipher,
                deterministicCipher
            )
        }
        9 -> SystemInfo(provider.get() as Context)
        10 -> SessionStateWatcher(provider.get() as VpnSessionStateHolder)
        11 -> LoggerInterceptor(provider.get() as Logger, 0)
        12 -> LoggerListener(provider.get() as Logger, 0)
        13 -> {
            val portProvider = provider.get() as PortProvider
            // Each call creates a new builder and a new pool, so clients from separate get() calls
            // do not share connections.
            val builder = HttpClientBuilder()
            builder.connectTimeout(10L, TimeUnit.SECONDS)
            builder.readTimeout(10L, TimeUnit.SECONDS)
            builder.writeTimeout(10L, TimeUnit.SECONDS)
            builder.connectionPool = ConnectionPool(3, 60L, TimeUnit.SECONDS)
            // A different port provider invalidates the cached routes.
            if (portProvider != builder.portProvider) {
                builder.routeCache = null
            }
            // Assigned after the comparison so the check sees the builder's earlier value.
            builder.portProvider = portProvider
            HttpClient(builder)
        }
        // Kinds 14 and 15 are identical: each asks the supplied ApiFactory for an API object and
        // casts it to ConnectionApi, so the two bindings differ only by which ApiFactory their
        // provider yields.
        14 -> (provider.get() as ApiFactory).create() as ConnectionApi
        15 -> (provider.get() as ApiFactory).create() as ConnectionApi
        // The feedback repository is bound to the Firestore collection "andr_feedbacks", looked up
        // on every call.
        16 -> FeedbackRepository(
            provider.get() as Logger,
            Firebase.firestore.collection("andr_feedbacks") as CollectionReference
        )
        // Kinds 17 to 28 and the else branch each wrap one repository in one use case;
        // SegmentStorage, UsersMeRepository, VpnConnectionRepository and AppPreferencesRepository
        // back two kinds each, and VpnZoneRepository backs three.
        17 -> ObserveSegmentUseCase(provider.get() as SegmentStorage)
        18 -> PopupUseCase(provider.get() as PopupRepository)
        19 -> ObserveUsersMeUseCase(provider.get() as UsersMeRepository)
        20 -> ObserveVpnZonesUseCase(provider.get() as VpnZoneRepository)
        21 -> RefreshSegmentUseCase(provider.get() as SegmentStorage)
        22 -> RefreshUsersMeUseCase(provider.get() as UsersMeRepository)
        23 -> ConnectionTimestampLambda(provider.get() as VpnConnectionRepository)
        24 -> AppSettingsUseCase(provider.get() as AppPreferencesRepository)
        25 -> SaveVpnConnectionUseCase(provider.get() as VpnConnectionRepository)
        26 -> TokenFetchLambda(provider.get() as VpnZoneRepository)
        27 -> VpnConfigurationUseCase(provider.get() as VpnConfigurationRepository)
        28 -> UpdateAppSettingsUseCase(provider.get() as AppPreferencesRepository)
        else -> SelectVpnZoneUseCase(provider.get() as VpnZoneRepository)
    }
}
