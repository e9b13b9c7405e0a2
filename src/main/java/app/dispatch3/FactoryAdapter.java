/*
 * Implements many single-method interfaces in one class, with kind choosing which static helper
 * several methods call. An instance is meant for the interface whose switch lists its kind.
 * Several methods ignore kind entirely. Calling a switched method with a kind it does not list
 * does not fail: the call silently takes that method's default branch.
 */
package app.dispatch3;

import android.os.Bundle;
import android.view.View;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import yads.af;
import yads.ew0;
import yads.fd2;
import yads.fy0;
import yads.gn1;
import yads.gw0;
import yads.i73;
import yads.i83;
import yads.ix2;
import yads.iz;
import yads.jw1;
import yads.kb0;
import yads.kn1;
import yads.l00;
import yads.l83;
import yads.la3;
import yads.lt2;
import yads.lw1;
import yads.m83;
import yads.md0;
import yads.mx;
import yads.na2;
import yads.nq0;
import yads.nt2;
import yads.nx0;
import yads.o20;
import yads.o43;
import yads.od0;
import yads.og1;
import yads.pc_2;
import yads.po3;
import yads.r93;
import yads.re_2;
import yads.rm2;
import yads.sq0;
import yads.u21;
import yads.wq;
import yads.xq;
import yads.xy0;

public final class FactoryAdapter implements wq, InsetsListener, sq0, l00, u21, og1, xy0, iz, md0 {
    public final int kind;

    public FactoryAdapter(int i) {
        this.kind = i;
    }

    /**
     * Kinds 4, 5, 8, 13, 14, 18, 25 and 26 each return a specific extractor array, and any other
     * kind falls back to re_2.a(). For example, kind 14 returns lw1.d() and kind 0 returns
     * re_2.a().
     */
    @Override
    public nq0[] createExtractors() {
        switch (this.kind) {
            case 4:
                return gw0.a();
            case 5:
                return yads.i0_2.a();
            case 8:
                return jw1.a();
            case 13:
                return la3.a();
            case 14:
                return lw1.d();
            case 18:
                return na2.a();
            case 25:
                return pc_2.a();
            case 26:
                return po3.a();
            default:
                return re_2.a();
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        // Only kind 1 uses fy0.a; every other kind, including those meant for other interfaces,
        // uses fy0.b.
        switch (this.kind) {
            case 1:
                return fy0.a(view, insets);
            default:
                return fy0.b(view, insets);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Ignores kind; the argument must be an i83 or the cast throws.
        return lw1.a((i83) obj);
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        // Eleven listed kinds each pick a bundle decoder, and any unlisted kind falls back to
        // rm2.a. For example, kind 23, which is meant for the Constructor lookup, returns
        // rm2.a(bundle) here.
        switch (this.kind) {
            case 0:
                return fd2.b(bundle);
            case 3:
                return gn1.a(bundle);
            case 6:
                return i73.b(bundle);
            case 11:
                return kn1.a(bundle);
            case 12:
                return l83.a(bundle);
            case 16:
                return m83.a(bundle);
            case 17:
                return mx.a(bundle);
            case 20:
                return nx0.a(bundle);
            case 21:
                return o20.a(bundle);
            case 22:
                return o43.b(bundle);
            case 27:
                return r93.a(bundle);
            default:
                return rm2.a(bundle);
        }
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        // Ignores kind and passes the five integers to jw1.a in the same order.
        return jw1.a(i, i2, i3, i4, i5);
    }

    @Override
    public void onInitializationCompleted() {
        // Ignores kind; every instance runs the same ix2.a call.
        ix2.a();
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 23 uses od0.a and every other kind uses od0.b. The declared reflective exceptions
        // are not caught here and pass straight to the caller.
        switch (this.kind) {
            case 23:
                return od0.a();
            default:
                return od0.b();
        }
    }

    @Override
    public void accept(Object obj) {
        // Ignores kind; a value that is not an lt2 throws ClassCastException.
        nt2.a((lt2) obj);
    }

    @Override
    public void a(Object obj, ew0 ew0) {
        // Ignores kind; casts obj to af and passes ew0 through unchanged.
        kb0.a((af) obj, ew0);
    }
}
