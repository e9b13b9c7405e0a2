package formatting

/** The connection register's string resolver is the config decryptor's class. */
typealias DateFormatter = format.DateFormatter
