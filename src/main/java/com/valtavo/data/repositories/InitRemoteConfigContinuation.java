/*
 * Holds the FirebaseRemoteConfig instance and the repository while initRemoteConfig is suspended,
 * and restarts it with the value that ended the suspension.
 */
package com.valtavo.data.repositories;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import continuation.ContinuationImpl;

// Suspend state of RemoteConfigRepository.initRemoteConfig.
public final class InitRemoteConfigContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; any instance it holds was stored by code outside it.
     */
    public FirebaseRemoteConfig remoteConfig;
    public RemoteConfigRepository repository;
    public int label;
    public final RemoteConfigRepository remoteConfigRepository$;

    public InitRemoteConfigContinuation(RemoteConfigRepository remoteConfigRepository, ContinuationImpl continuation) {
        super(continuation);
        remoteConfigRepository$ = remoteConfigRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return remoteConfigRepository$.initRemoteConfig(this);
    }

    public Object result;
}
