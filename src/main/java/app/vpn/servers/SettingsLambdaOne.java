package app.vpn.servers;

import com.valtavo.data.repositories.SegmentStorage;

import usecase.UseCase;

/**
 * Only captures a SegmentStorage; all behavior comes from it.
 */
public final class SettingsLambdaOne extends UseCase {
    public final SegmentStorage repository;
    public SettingsLambdaOne(SegmentStorage storage) {
        super(1);
        this.repository = storage;
    }
}
