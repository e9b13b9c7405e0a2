package app.logging

/**
 * The logger as the VPN, Xray and TorreRia code names it: the same logcat logger as
 * [logging.Logger], so one instance serves every caller.
 */
open class Logger : logging.Logger()

/** The screens' view models cast their logger to this name. */
typealias LoggerImpl = Logger

/** The bound callbacks of the screens cast their view model's logger to this name. */
typealias AppLogger = Logger
