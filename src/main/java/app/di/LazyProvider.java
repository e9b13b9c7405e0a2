/*
 * Returns one of three objects from get(), picked by providerId: id 1 gives the VpnApp stored in a
 * ValueFactory delegate, id 0 a new CoreModule, and any other id the SegmentStore cast from a
 * ProviderSwitch delegate's get(). The three-argument constructor drops its owner; the
 * one-argument one fixes id 0.
 */
package app.di;

import inject.Factory;
import inject.ValueFactory;
import modules.ApplicationModule;
import providers.ProviderSwitch;
import app.toast.SegmentStore;

import com.valtavo.onesvpn.VpnApp;

public final class LazyProvider implements Factory {
    public final Object delegate;
    public final int providerId;

    public LazyProvider(Object owner, Factory delegate, int providerId) {
        this.providerId = providerId;
        this.delegate = delegate;
    }

    public LazyProvider(final ApplicationModule applicationModule) {
        super();
        this.providerId = 0;
        this.delegate = applicationModule;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            default: {
                return ((SegmentStore)((ProviderSwitch)this.delegate).get());
            }
            case 1: {
                return (VpnApp)((ValueFactory)this.delegate).value;
            }
            case 0: {
                ((ApplicationModule)this.delegate).getClass();
                return new CoreModule();
            }
        }
    }
}
