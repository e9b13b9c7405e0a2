/*
 * All registration runs in a static initializer, so it happens once, when the class is first
 * initialized. A GeneralSecurityException there becomes ExceptionInInitializerError, and the class
 * cannot be used after that. Registration builds a one-manager map for Cipher, registers
 * PrimitiveWrapper.INSTANCE, and may then register a KeyFactoryEntry for KeyTypeRef.
 */
package app.crypto;

import androidx.lifecycle.g0_2;

import core.Cipher;
import core.Registry;

import keys.BaseViewModel;
import keys.KeyFactoryEntry;

import platform.PlatformCheck;

import proto.KeyTypeRef;
import proto.ZoneStorage;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Registers the cipher wrapper and, unless the platform check passes, its key manager when loaded.
 */
public abstract class PrimitiveRegistry {
    static {
        BaseViewModel[] keyTypeManagers = new BaseViewModel[]{new BaseViewModel(Cipher.class, 9)};
        HashMap keyTypeManagersMap = new HashMap();
        BaseViewModel keyTypeManager = keyTypeManagers[0];
        // The map is keyed by primitiveClass, so two managers for the same class abort
        // initialization with IllegalArgumentException.
        if(keyTypeManagersMap.containsKey(keyTypeManager.primitiveClass)) {
            String message = g0_2.j(keyTypeManager.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }

        keyTypeManagersMap.put(keyTypeManager.primitiveClass, keyTypeManager);
        Class managerKeyType = keyTypeManagers[0].primitiveClass;
        Collections.unmodifiableMap(keyTypeManagersMap);
        int declaredFields = ZoneStorage.CONFIG_NAME_FIELD_NUMBER;
        try {
            // The wrapper is registered first and in every case, whatever PlatformCheck returns.
            Registry.registerWrapper(PrimitiveWrapper.INSTANCE);
            if(!PlatformCheck.isEnabled()) {
                BaseViewModel[] nextKeyTypeManager = new BaseViewModel[]{ new BaseViewModel(Cipher.class, 9) };
                Class KeyTypeRef_class = KeyTypeRef.class;
                KeyFactoryEntry keyFactoryEntry = new KeyFactoryEntry(KeyTypeRef_class, nextKeyTypeManager, 8);
                Registry.registerKeyManager(keyFactoryEntry, true);
            }
        }
        catch(GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Because this is a constant variable, reading it does not initialize the class and so does
     * not run the registration above.
     */
    public static final int keyVersion = 0;
}
