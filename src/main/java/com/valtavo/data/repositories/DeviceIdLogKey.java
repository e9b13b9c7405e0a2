/*
 * Gives BaseRepository a fixed key, "log.device_id", which the constructor sets once and getKey
 * returns unchanged on every call.
 */
package com.valtavo.data.repositories;

import base.BaseRepository;
import prefs.ConnectionRepository;
import logging.Logger;

public final class DeviceIdLogKey extends BaseRepository {
    public final ConnectionRepository connectionRepository;
    public final String logKey;

    public DeviceIdLogKey(Logger logger, ConnectionRepository connectionRepository) {
        // The base class receives the logger and the constant 2; nothing else in this class reads
        // the logger.
        super(logger, 2);
        this.connectionRepository = connectionRepository;
        this.logKey = "log.device_id";
    }

    @Override
    public final String getKey() {
        return this.logKey;
    }
}
