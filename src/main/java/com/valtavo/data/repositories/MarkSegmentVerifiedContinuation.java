/*
 * Keeps the SegmentStorage reference and the step while markSegmentVerified is suspended, and
 * resumes it by re-entering with this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of SegmentStorage.markSegmentVerified.
public final class MarkSegmentVerifiedContinuation extends ContinuationImpl {
    public SegmentStorage storage;
    public int label;
    public final SegmentStorage segmentStorage$;

    public MarkSegmentVerifiedContinuation(SegmentStorage segmentStorage, ContinuationImpl continuation) {
        super(continuation);
        segmentStorage$ = segmentStorage;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // A set sign bit makes label negative, which marks this as a resumed call.
        label |= Integer.MIN_VALUE;
        return segmentStorage$.markSegmentVerified(this);
    }

    public Object result;
}
