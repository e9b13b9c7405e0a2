package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of TorreRiaRepository.getTorreRiaCreatedAtMillis.
public final class GetTorreRiaCreatedAtContinuation extends ContinuationImpl {
    /**
     * createdAtMillis is a boxed Long, so it can hold null as well as a value across a suspension.
     */
    public TorreRiaRepository repository;
    public Long createdAtMillis;
    public int label;
    public final TorreRiaRepository torreRiaRepository$;

    public GetTorreRiaCreatedAtContinuation(TorreRiaRepository torreRiaRepository, ContinuationImpl continuation) {
        super(continuation);
        torreRiaRepository$ = torreRiaRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so that getTorreRiaCreatedAtMillis resumes rather than
        // starting a new read.
        label |= Integer.MIN_VALUE;
        return torreRiaRepository$.getTorreRiaCreatedAtMillis(this);
    }

    public Object result;
}
