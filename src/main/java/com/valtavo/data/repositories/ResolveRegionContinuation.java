/*
 * Keeps a Serializable key and some data over a suspension of RegionLocaleResolver.resolveRegion,
 * and puts the resumed value in result before calling resolveRegion again.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import java.io.Serializable;

// Suspend state of RegionLocaleResolver.resolveRegion.
public final class ResolveRegionContinuation extends ContinuationImpl {
    public Object data;
    /**
     * Declared Serializable, so any serializable value fits here, such as a String.
     */
    public Serializable key;
    public int label;
    public final RegionLocaleResolver regionLocaleResolver$;

    public ResolveRegionContinuation(RegionLocaleResolver regionLocaleResolver, ContinuationImpl continuation) {
        super(continuation);
        regionLocaleResolver$ = regionLocaleResolver;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return regionLocaleResolver$.resolveRegion(this);
    }

    public Object result;
}
