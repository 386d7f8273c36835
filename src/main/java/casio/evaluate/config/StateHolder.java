/*
 * Package-private final holder with a static ReadOnlyBufferException field and instance
 * KeyException and System fields, none of them assigned here, and a synchronized resolveError that
 * returns null for any arguments.
 */
package casio.evaluate.config;

import java.math.BigInteger;
import java.nio.ReadOnlyBufferException;
import java.security.KeyException;
import java.security.Security;
import java.time.DateTimeException;

final class StateHolder {
    static ReadOnlyBufferException readOnlyError;
    protected KeyException keyError;

    private System systemRef;

    synchronized DateTimeException resolveError(Integer integer, Security security,
                                                BigInteger bigInteger,
                                                ReflectiveOperationException error) {
        return null;
    }
}
