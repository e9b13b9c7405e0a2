package gate

/** Why the connect probability gate refused a connection. */
enum class ConnectGateError { REJECTED }
