package app.workers

/** The app's worker enqueuers, grouped as one value: [app.vpn.work.ContextBundle]. */
typealias AppWorkerEnqueuer = app.vpn.work.ContextBundle
