/*
 * Abstract base for helpers in this package: processBuilder and createOverflowError each return
 * null for every call, whatever arguments createOverflowError receives.
 */
package casio.evaluate.config;

import java.nio.BufferOverflowException;
import java.time.Year;

abstract class BaseHelper {
    public ProcessBuilder processBuilder() {
        return null;
    }
    protected BufferOverflowException createOverflowError(Year year,
                                                          VirtualMachineError error, Boolean bool,
                                                          Comparable comparable) {
        return null;
    }
}
