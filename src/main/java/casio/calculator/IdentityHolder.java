/*
 * Holds a single static IdentityScope reference shared across the package.
 */
package casio.calculator;

import java.security.IdentityScope;

final class IdentityHolder {
    static IdentityScope identityScope;
}
