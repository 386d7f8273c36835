/*
 * Bundles a key store, a permission collection, a mark error and a comparator with two
 * synchronized methods that take policy-related arguments and return null.
 */
package casio.calculator;

import java.nio.InvalidMarkException;
import java.security.DomainCombiner;
import java.security.KeyStore;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.Policy;
import java.util.Comparator;

final class KeyStoreHolder {
    private KeyStore keyStore;

    private PermissionCollection permissions;

    public InvalidMarkException markError;

    /**
     * Volatile, so a comparator assigned by one thread is seen by other threads without locking.
     */
    volatile Comparator comparator;

    /**
     * Ignores both arguments and returns null while holding this object's lock.
     */
    synchronized ClassCastException applyPolicy(StringIndexOutOfBoundsException exception, Policy policy) {

        return null;
    }

    synchronized DomainCombiner createCombiner(NoSuchProviderException noSuchProvider, IllegalStateException illegalState) {

        return null;
    }
}
