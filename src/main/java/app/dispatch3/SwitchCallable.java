/*
 * Callable that runs one of nine actions on a single stored target, picked by kind, and returns
 * that action's result. Kinds 0 and 2 to 7 each cast the target to one type and call a single
 * method, so the target's runtime type must match its kind or call throws ClassCastException. Kind
 * 1 compares prices across a manager's units and a second source's candidate, and any other kind
 * wraps the target in a new y4.e_2.
 */
package app.dispatch3;

import android.view.WindowManager;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import io.appmetrica.analytics.impl.y0_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import yads.ut2;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                return ut2.a((WindowManager) target);
            case 1:
                {
                    // Highest-priced ready unit, replaced by the other source's candidate if that one pays more
                    com.velvovik.internal.mediation.a_2 manager = (com.velvovik.internal.mediation.a_2) target;
                    com.velvovik.internal.bidding.c_2[] units = manager.c.b;
                    int length = units.length;
                    com.velvovik.mediation.core.u_2 none = null;
                    com.velvovik.internal.mediation.f_2 best = null;
                    // Units where w() is true, or whose agent is null or a c_2, are skipped; among
                    // the rest a later unit replaces best unless best's price l is strictly
                    // greater, so ties go to the later unit.
                    for (int i = 0; i < length; i++) {
                        com.velvovik.internal.mediation.f_2 unit = units[i];
                        if (!unit.w()) {
                            com.velvovik.mediation.core.a_2 agent = unit.d;
                            if (agent != null && !(agent instanceof com.velvovik.mediation.core.c_2)
                                    && (best == null || !(best.c.l > unit.c.l))) {
                                best = unit;
                            }
                        }
                    }
                    // With no eligible unit, -10.0 is the floor, so any candidate priced above it
                    // wins; for example best at 1.5 and candidate at 2.0 picks the candidate,
                    // while equal prices keep best.
                    double bestPrice = best != null ? best.c.l : -10.0;
                    com.velvovik.internal.mediation.f_2 candidate = manager.d.b();
                    if (candidate != null && bestPrice < candidate.c.l) {
                        best = candidate;
                    }
                    com.velvovik.mediation.core.a_2 result;
                    // The chosen unit's l() result is returned only if it is a u_2; otherwise, or
                    // when no unit was chosen, call returns null.
                    if (best != null) {
                        result = best.l();
                    } else {
                        result = null;
                    }
                    return result instanceof com.velvovik.mediation.core.u_2
                            ? (com.velvovik.mediation.core.u_2) result : none;
                }
            case 2:
                return CrashlyticsCore.b((CrashlyticsCore) target);
            case 3:
                return FirebaseInstallations.a((FirebaseInstallations) target);
            case 4:
                return ((ConfigStorageClient) target).read();
            case 5:
                return io.appmetrica.analytics.impl.U_2.e((io.appmetrica.analytics.impl.U_2) target);
            case 6:
                return ((y0_2) target).p();
            case 7:
                return com.vungle.ads.internal.session.b_2.a((com.vungle.ads.internal.session.b_2) target);
            default:
                // Any kind above 7, or below 0, builds a new wrapper around the target instead of
                // calling into it.
                return new y4.e_2((JsReplyProxyBoundaryInterface) target);
        }
    }
}
