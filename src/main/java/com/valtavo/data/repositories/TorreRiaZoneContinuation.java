package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of TorreRiaRepository.getTorreRiaZone.
public final class TorreRiaZoneContinuation extends ContinuationImpl {
    /**
     * The repository is kept across a suspension of getTorreRiaZone.
     */
    public TorreRiaRepository repository;
    public int label;
    public final TorreRiaRepository torreRiaRepository$;

    public TorreRiaZoneContinuation(TorreRiaRepository torreRiaRepository, ContinuationImpl continuation) {
        super(continuation);
        torreRiaRepository$ = torreRiaRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so that getTorreRiaZone resumes at its saved step
        // rather than starting over.
        label |= Integer.MIN_VALUE;
        return torreRiaRepository$.getTorreRiaZone(this);
    }

    public Object result;
}
