package analytics

/** The dialog actions reported to analytics. */
enum class EventType { CLOSE }
