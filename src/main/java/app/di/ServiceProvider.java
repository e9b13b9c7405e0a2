/*
 * Creates a basic service on each get() call, the providerId choosing which: a Logger for 4, an
 * HttpClient for 6, a Gson instance for 3, a coroutine scope for 2, a DateFormatter for 1, a
 * PurchasesUpdateDispatcher for 0, and a ThreadFactoryProvider for 5 or any other id. No state is
 * kept besides the id, and nothing is cached in this class.
 */
package app.di;

import app.billing3.PurchasesUpdateDispatcher;
import coroutines.CoroutineUtils;
import format.DateFormatter;
import http.HttpClient;
import http.HttpClientBuilder;
import inject.Factory;
import interceptor.LogInterceptor;
import app.logging.Logger;
import pool.ConnectionPoolSpec;
import app.threading.ThreadFactoryProvider;

import com.google.gson.internal.Excluder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ServiceProvider implements Factory {
    public final int providerId;

    /**
     * The owner argument is not stored, so the module passed in has no effect on what get()
     * returns.
     */
    public ServiceProvider(Object owner, int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            // Any id without its own case, for example 7, lands here and gets the same type as id
            // 5.
            default: {
                return new ThreadFactoryProvider();
            }
            case 4: {
                new LogInterceptor();
                return new Logger();
            }
            case 2: {
                return CoroutineUtils.scopeOf(CoroutineUtils.defaultContext());
            }
            case 5: {
                return new ThreadFactoryProvider();
            }
            case 1: {
                return new DateFormatter();
            }
            case 0: {
                return new PurchasesUpdateDispatcher();
            }
            case 6: {
                final HttpClientBuilder builder = new HttpClientBuilder();
                final TimeUnit seconds = TimeUnit.SECONDS;
                // Connect, write and read timeouts are each set to 10 seconds before the client is
                // built from the builder.
                builder.connectTimeout(10L, seconds);
                builder.writeTimeout(10L, seconds);
                builder.readTimeout(10L, seconds);
                // The pool spec is assigned straight to the builder's field rather than through a
                // setter.
                builder.connectionPool = new ConnectionPoolSpec(3, 60L, seconds);
                return new HttpClient(builder);
            }
            case 3: {
                // JSON serializer with default settings and no custom adapters
                final Excluder excluder = Excluder.DEFAULT;
                final HashMap hashMap = new HashMap();
                final ArrayList list = new ArrayList();
                final ArrayList hierarchyList = new ArrayList();
                final com.google.gson.a_2 namingStrategy = com.google.gson.b_2.i;
                final com.google.gson.k_2 objectStrategy = com.google.gson.b_2.j;
                final com.google.gson.l_2 numberStrategy = com.google.gson.b_2.k;
                final ArrayDeque deque = new ArrayDeque();
                // Both factory lists start empty, so capacity is 0 + 0 + 3 = 3 and combined stays
                // empty; the two reverse calls then change nothing.
                final int size = list.size();
                final int capacity = hierarchyList.size() + size + 3;
                final ArrayList combined = new ArrayList<Object>(capacity);
                combined.addAll(list);
                Collections.reverse(combined);
                final ArrayList reversedHierarchy = new ArrayList<Object>(hierarchyList);
                Collections.reverse(reversedHierarchy);
                combined.addAll(reversedHierarchy);
                final boolean sqlSupport = com.google.gson.internal.sql.b_2.a;
                // The constructor gets fresh copies of the map, lists and deque, each empty here.
                final HashMap hashMapCopy = new HashMap(hashMap);
                final ArrayList listCopy = new ArrayList(list);
                final ArrayList hierarchyCopy = new ArrayList(hierarchyList);
                final ArrayList dequeCopy = new ArrayList(deque);
                return new com.google.gson.b_2(excluder, hashMapCopy, namingStrategy, listCopy, hierarchyCopy, combined, objectStrategy, numberStrategy, dequeCopy).gson;
            }
        }
    }
}
