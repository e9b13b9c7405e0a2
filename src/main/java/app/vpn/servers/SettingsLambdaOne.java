package app.vpn.servers;

import com.valtavo.data.repositories.SegmentStorage;

import app.util2.LogUtils;

/**
 * Only captures a SegmentStorage; all behavior comes from LogUtils.
 */
public final class SettingsLambdaOne extends LogUtils {
    public final SegmentStorage storage;
    public SettingsLambdaOne(SegmentStorage storage) {
        super(1);
        this.storage = storage;
    }
}
