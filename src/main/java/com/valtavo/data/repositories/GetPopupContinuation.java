/*
 * Keeps getPopup's in-progress state (a popup model, an int index, a key and data) over a
 * suspension; invokeSuspend hands the resumed value back to getPopup.
 */
package com.valtavo.data.repositories;

import com.valtavo.domain.models.popup.PopupModel;
import continuation.ContinuationImpl;

// Suspend state of FirestorePopupRepository.getPopup.
public final class GetPopupContinuation extends ContinuationImpl {
    public Object data;
    /**
     * index is not touched in this class; it starts at 0 like any int field.
     */
    public int index;
    public PopupModel popup;
    public Object key;
    public int label;
    public final FirestorePopupRepository firestorePopupRepository$;

    public GetPopupContinuation(FirestorePopupRepository firestorePopupRepository, ContinuationImpl continuation) {
        super(continuation);
        firestorePopupRepository$ = firestorePopupRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return firestorePopupRepository$.getPopup(this);
    }

    public Object result;
}
