package app.vpn.servers;

import com.valtavo.data.repositories.SegmentStorage;

import usecase.UseCase;

/**
 * Only captures a SegmentStorage; all behavior comes from it.
 */
public final class SettingsLambdaSix extends UseCase {
    public final SegmentStorage repository;
    public SettingsLambdaSix(SegmentStorage segmentStorage) {
        super(1);
        this.repository = segmentStorage;
    }
}
