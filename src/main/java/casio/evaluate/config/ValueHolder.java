/*
 * Package-private final holder with three fields; none is initialised, so each starts as null.
 */
package casio.evaluate.config;

final class ValueHolder {
    public Byte sizeByte;
    transient NoSuchFieldError fieldError;

    static Character symbolChar;

}
