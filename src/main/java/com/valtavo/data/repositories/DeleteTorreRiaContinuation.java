package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of TorreRiaRepository.deleteTorreRia.
public final class DeleteTorreRiaContinuation extends ContinuationImpl {
    /**
     * The repository is kept across a suspension of deleteTorreRia, so the later steps can
     * use it.
     */
    public TorreRiaRepository repository;
    public int label;
    public final TorreRiaRepository torreRiaRepository$;

    public DeleteTorreRiaContinuation(TorreRiaRepository torreRiaRepository, ContinuationImpl continuation) {
        super(continuation);
        torreRiaRepository$ = torreRiaRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so that deleteTorreRia resumes at the step stored in
        // the lower bits.
        label |= Integer.MIN_VALUE;
        return torreRiaRepository$.deleteTorreRia(this);
    }

    public Object result;
}
