/*
 * Adapts a_2 sets into PrefixedAead objects for Registry, declaring Cipher as both its primitive
 * and input class; PrimitiveRegistry registers INSTANCE, and PrefixedAead.decrypt logs through
 * LOGGER.
 */
package app.crypto;

import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2;

import core.Cipher;
import core.Wrapper;

import java.util.logging.Logger;

public final class PrimitiveWrapper implements Wrapper {

    public static final Logger LOGGER = Logger.getLogger(PrimitiveWrapper.class.getName());
    public static final PrimitiveWrapper INSTANCE = new PrimitiveWrapper();

    @Override
    public Class<Cipher> getPrimitiveClass() {
        return Cipher.class;
    }

    @Override
    public Class<Cipher> getInputClass() {
        return Cipher.class;
    }

    @Override
    public Object wrap(a_2 setRef) {
        // Each call builds a new PrefixedAead.
        return new PrefixedAead(setRef);
    }
}
