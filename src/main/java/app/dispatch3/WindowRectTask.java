/*
 * Runnable with two constructors, each fixing kind and filling the same untyped fields with
 * different data. The first (kind 1) stores a size, a j_2 helper, a Window, a Rect and a
 * SuspendFunction for g_2.a. The second (kind 0) stores a loader, a key, a size, a parameter map
 * and a callback for a41.a. run casts the shared fields back according to kind.
 */
package app.dispatch3;

import android.graphics.Rect;
import android.view.Window;

import com.vungle.ads.internal.util.g_2;
import com.vungle.ads.internal.util.j_2;

import functions.SuspendFunction;

import java.util.HashMap;

import yads.a41;
import yads.x41;

public final class WindowRectTask implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object rect;
    public final Object target;
    public final int width;
    public final int height;
    public final Object window;

    public WindowRectTask(int width, int height, j_2 helper, Window window, Rect rect, SuspendFunction suspendFunction) {
        this.kind = 1;
        this.width = width;
        this.height = height;
        this.target = helper;
        this.window = window;
        this.rect = rect;
        this.listener = suspendFunction;
    }

    /**
     * Here window holds the String key and rect holds the HashMap, so those field names only match
     * the other constructor's use.
     */
    public WindowRectTask(a41 loader, String key, int width, int height, HashMap params, x41 callback) {
        this.kind = 0;
        this.target = loader;
        this.window = key;
        this.width = width;
        this.height = height;
        this.rect = params;
        this.listener = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the two constructors set kind, so it is always 0 or 1, and the default branch
        // handles exactly the kind 1 form.
        switch (this.kind) {
            case 0:
                HashMap hashMap = (HashMap) this.rect;
                a41.a((a41) this.target, (String) this.window, this.width, this.height, hashMap, (x41) this.listener);
                return;
            default:
                Rect rect = (Rect) this.rect;
                SuspendFunction suspendFunction = (SuspendFunction) this.listener;
                g_2.a(this.width, this.height, (j_2) this.target, (Window) this.window, rect, suspendFunction);
                return;
        }
    }
}
