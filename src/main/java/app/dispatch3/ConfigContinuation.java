/*
 * One object that serves four callback interfaces, each reading the same three captured values: an
 * owner, a boolean flag and a config object. Each method casts owner and config to its own
 * expected types, so only the callbacks matching the objects actually stored can run; the others
 * throw ClassCastException. The two constructors differ only in argument order and declared types.
 */
package app.dispatch3;

import a8.M_2;

import android.view.MotionEvent;

import com.applovin.impl.j5_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

import yads.af0;
import yads.ff0;
import yads.if0;
import yads.l83;

public final class ConfigContinuation implements ff0, v.a_2, SuccessContinuation, d7.j_2 {
    public final Object owner;
    public final boolean flag;
    public final Object config;

    /**
     * Typed constructor for the Task continuation path taken by then, storing the cache client as
     * owner.
     */
    public ConfigContinuation(ConfigCacheClient cacheClient, boolean flag, ConfigContainer configContainer) {
        this.owner = cacheClient;
        this.flag = flag;
        this.config = configContainer;
    }

    public ConfigContinuation(boolean flag, Object owner, Object config) {
        this.owner = owner;
        this.config = config;
        this.flag = flag;
    }

    @Override
    public List a(int i, l83 l83Value, int[] support) {
        // Forwards the captured config and flag, plus the caller's index, l83 value and support
        // array, to the owner's a.
        return ((if0) this.owner).a((af0) this.config, this.flag, i, l83Value, support);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.u((com.applovin.impl.sdk.ad.b_2) this.owner, (MotionEvent) this.config, this.flag, (j5_2) obj);
    }

    @Override
    public a8.g0_2 b(int i, R6.b0_2 group, int[] support) {
        d7.m_2 selector = (d7.m_2) this.owner;
        Z2.e_2 factory = new Z2.e_2(selector, 1);
        a8.I_2 builder = M_2.o();
        // Builds one d7.d_2 for each index from 0 to group.b minus one, pairing it with
        // support[index], so support needs at least group.b entries; all entries share one factory
        // made from the owner.
        for (int index = 0; index < group.b; index++) {
            builder.a(new d7.d_2(i, group, index, (d7.g_2) this.config, support[index], this.flag, factory));
        }
        return builder.g();
    }

    @Override
    public Task then(Object obj) {
        // The previous task's Void result is passed through, and the Task returned by the static
        // ConfigCacheClient.a becomes the next step.
        return ConfigCacheClient.a((ConfigCacheClient) this.owner, this.flag, (ConfigContainer) this.config, (Void) obj);
    }
}
