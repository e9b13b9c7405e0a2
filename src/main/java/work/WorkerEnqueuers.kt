/*
 * These are aliases only: each enqueuer name resolves to its app.vpn.work context, so both names
 * denote one type.
 */
package work

/** The worker enqueuers as the DI factories name them: the contexts of app.vpn.work. */
typealias WorkManagerCoordinator = app.vpn.work.ContextBundle

typealias SyncVpnConfigurationWorkerEnqueuer = app.vpn.work.ConfigSyncContext

typealias UploadFeedbackWorkerEnqueuer = app.vpn.work.FeedbackContext

typealias VpnTimeoutWorkerEnqueuer = app.vpn.work.UploadContext
