package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of TorreRiaRepository.hasTorreRia.
public final class HasTorreRiaContinuation extends ContinuationImpl {
    /**
     * The repository is kept across a suspension of hasTorreRia, so the resumed check uses
     * the same one.
     */
    public TorreRiaRepository repository;
    public int label;
    public final TorreRiaRepository torreRiaRepository$;

    public HasTorreRiaContinuation(TorreRiaRepository torreRiaRepository, ContinuationImpl continuation) {
        super(continuation);
        torreRiaRepository$ = torreRiaRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so that hasTorreRia resumes at the step stored in the
        // lower bits.
        label |= Integer.MIN_VALUE;
        return torreRiaRepository$.hasTorreRia(this);
    }

    public Object result;
}
