package app.vpn.servers;

import com.valtavo.data.repositories.SegmentStorage;

import app.util2.LogUtils;

/**
 * Only captures a SegmentStorage; all behavior comes from LogUtils.
 */
public final class SettingsLambdaSix extends LogUtils {
    public final SegmentStorage segmentStorage;
    public SettingsLambdaSix(SegmentStorage segmentStorage) {
        super(1);
        this.segmentStorage = segmentStorage;
    }
}
