/*
 * Holds an iterator, the list and the current item over a suspension of
 * ListRepository.forEachItem; resuming re-enters forEachItem with this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

// Suspend state of ListRepository.forEachItem.
public final class ForEachItemContinuation extends ContinuationImpl {
    public Object item;
    public Iterator iterator;
    public List items;
    public ListRepository repository;
    public int label;
    public final ListRepository listRepository$;

    public ForEachItemContinuation(ListRepository listRepository, ContinuationImpl continuation) {
        super(continuation);
        listRepository$ = listRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // result is written before the call, so forEachItem can read it from this object.
        label |= Integer.MIN_VALUE;
        return listRepository$.forEachItem(null, this);
    }

    public Object result;
}
