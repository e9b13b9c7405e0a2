/*
 * Holds a segment id and the SegmentStorage across a suspension of saveCurrentSegment, and resumes
 * it by calling it again with this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of SegmentStorage.saveCurrentSegment.
public final class SaveCurrentSegmentContinuation extends ContinuationImpl {
    public String segmentId;
    public SegmentStorage storage;
    public int label;
    public final SegmentStorage segmentStorage$;

    public SaveCurrentSegmentContinuation(SegmentStorage segmentStorage, ContinuationImpl continuation) {
        super(continuation);
        segmentStorage$ = segmentStorage;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The first argument is null here, while the earlier id is kept in segmentId.
        return segmentStorage$.saveCurrentSegment(null, this);
    }

    public Object result;
}
