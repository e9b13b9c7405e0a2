/*
 * Wraps a set of Cipher entries. Encryption puts the prefix of the KeyEntry cast from setRef.d in
 * front of that entry's ciphertext. Decryption first tries the entries that setRef.y returns for a
 * 5-byte head, then the entries it returns for Prefixes.RAW_PREFIX. PrimitiveWrapper.wrap builds
 * this class, and PrimitiveRegistry registers that wrapper. Both monitor fields end up holding the
 * same s_2.a object whichever constructor branch runs, and the getClass() calls on them and on the
 * client act only as null checks.
 */
package app.crypto;

import androidx.lifecycle.o0_2;

import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2;

import com.google.crypto.tink.internal.i_2;
import com.google.crypto.tink.internal.j_2;
import com.google.crypto.tink.internal.s_2;

import core.Cipher;
import core.KeyEntry;
import core.Prefixes;

import arrays.ByteArrays;

import keyinfo.KeyListHolder;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PrefixedAead implements Cipher {

  public final a_2 setRef;
  public final o0_2 encryptMonitor;
  public final o0_2 decryptMonitor;

    public PrefixedAead(a_2 bc) {
        this.setRef = bc;
        o0_2 getDecryptionMonitor = s_2.a;
        o0_2 getEncryptionMonitor = getDecryptionMonitor;
        // The monitoring client is fetched only when the KeyListHolder cast from setRef.e has
        // entries, and j_2.c replaces it when the first lookup yields null; an empty list skips
        // all of this.
        if(!((KeyListHolder)bc.e).entries.isEmpty()) {
            i_2 monitoringClient = (i_2) j_2.b.a.get();
            if(monitoringClient == null) {
                monitoringClient = j_2.c;
            }

            s_2.a(bc);
            monitoringClient.getClass();
            this.encryptMonitor = getDecryptionMonitor;
            this.decryptMonitor = getDecryptionMonitor;
            return;
        }

        this.encryptMonitor = getEncryptionMonitor;
        this.decryptMonitor = getDecryptionMonitor;
    }

    @Override
    public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
        try {
            final byte[] prefix = ((KeyEntry) this.setRef.d).prefix;
            byte[] prefixCopy;
            // A null prefix stays null; otherwise Arrays.copyOf gives ByteArrays.concat its own
            // array rather than the entry's prefix field.
            if (prefix == null) {
                prefixCopy = null;
            } else {
                prefixCopy = Arrays.copyOf(prefix, prefix.length);
            }
            // The prefix copy and the inner primitive's result go to ByteArrays.concat, and
            // whatever it builds is returned.
            final byte[] concat = ByteArrays.concat(prefixCopy, ((Cipher) ((KeyEntry) this.setRef.d).primitive).encrypt(plaintext, associatedData));
            final int keyId = ((KeyEntry) this.setRef.d).keyId;
            this.encryptMonitor.getClass();
            return concat;
        }
        catch (GeneralSecurityException ex) {
            // Failures from the inner primitive pass through unchanged after the monitor null
            // check.
            this.encryptMonitor.getClass();
            throw ex;
        }
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // search for a key with matching output prefix
        if (ciphertext.length > 5) {
            // Only inputs longer than 5 bytes are split: a 20-byte ciphertext gives a 5-byte head
            // and a 15-byte body, while a 5-byte one goes straight to the raw pass.
            byte[] key = Arrays.copyOf(ciphertext, 5);
            byte[] decryptedBytes = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            // Candidates are tried in list order, and the first successful decryption is returned
            // at once.
            Iterator<KeyEntry> iterator = ((List<KeyEntry>) this.setRef.y(key)).iterator();
            while (iterator.hasNext()) {
                try {
                    byte[] outputBytes = ((Cipher) iterator.next().primitive).decrypt(decryptedBytes, associatedData);
                    decryptMonitor.getClass();
                    return outputBytes;
                } catch (GeneralSecurityException e) {
                    // A failing candidate is logged at INFO and the loop moves on, so one bad
                    // entry does not stop later ones.
                    PrimitiveWrapper.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
            // Prefix matches but decryption failed with all keys
        }
        
        // no matching prefix or prefix decryption failed
        Iterator<KeyEntry> iterator = ((List<KeyEntry>) this.setRef.y(Prefixes.RAW_PREFIX)).iterator();
        while (iterator.hasNext()) {
            try {
                // Raw entries get the whole ciphertext, head included, since nothing is stripped
                // for them.
                byte[] outputBytes = ((Cipher) iterator.next().primitive).decrypt(ciphertext, associatedData);
                decryptMonitor.getClass();
                return outputBytes;
            } catch (GeneralSecurityException ignored) {
              // Continue to next key as this key may not have RAW output prefix
            }
        }
        decryptMonitor.getClass();
        // Reached only when no candidate in either pass succeeded; the individual causes are not
        // chained into this exception.
        throw new GeneralSecurityException("decryption failed");
    }
}
