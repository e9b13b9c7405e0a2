/*
 * Every adapter, MainAdAdapter included, is driven through these three methods.
 */
package com.velvovik.mediation.core;

/** What the mediation needs of any adapter to drive its initialization. */
public interface IMediationAdapter {
    boolean isInitialized();

    String getAdapterVersion();

    void initAds(MediationInitRequest request);
}
