/*
 * Resume state for importTorreRia: a value that comes back is recorded in result, and
 * importTorreRia runs again with this object and a null first argument.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of TorreRiaRepository.importTorreRia.
public final class ImportTorreRiaContinuation extends ContinuationImpl {
    /**
     * The repository is kept across a suspension of importTorreRia.
     */
    public TorreRiaRepository repository;
    public int label;
    public final TorreRiaRepository torreRiaRepository$;

    public ImportTorreRiaContinuation(TorreRiaRepository torreRiaRepository, ContinuationImpl continuation) {
        super(continuation);
        torreRiaRepository$ = torreRiaRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // The step bits below the sign bit stay as they were.
        label |= Integer.MIN_VALUE;
        return torreRiaRepository$.importTorreRia(null, this);
    }

    public Object result;
}
