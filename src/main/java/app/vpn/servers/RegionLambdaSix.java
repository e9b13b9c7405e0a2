package app.vpn.servers;

import com.valtavo.data.repositories.TorreRiaRepository;

import app.util2.LogUtils;

/**
 * Only captures a TorreRiaRepository; all behavior comes from LogUtils.
 */
public final class RegionLambdaSix extends LogUtils {
    public final TorreRiaRepository torreRiaRepository;
    public RegionLambdaSix(TorreRiaRepository torreRiaRepository) {
        super(1);
        this.torreRiaRepository = torreRiaRepository;
    }
}
