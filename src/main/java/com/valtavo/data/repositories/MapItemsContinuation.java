/*
 * Keeps an iterator, an ArrayList and the repository over a suspension of ListRepository.mapItems,
 * and resumes mapItems with this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import java.util.ArrayList;
import java.util.Iterator;

// Suspend state of ListRepository.mapItems.
public final class MapItemsContinuation extends ContinuationImpl {
    public Iterator iterator;
    public ArrayList items;
    public ListRepository repository;
    public int label;
    public final ListRepository listRepository$;

    public MapItemsContinuation(ListRepository listRepository, ContinuationImpl continuation) {
        super(continuation);
        listRepository$ = listRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // result must be set before this call, since mapItems receives the value only through this
        // object.
        return listRepository$.mapItems(null, this);
    }

    public Object result;
}
