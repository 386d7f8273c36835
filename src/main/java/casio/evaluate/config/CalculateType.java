/*
 * Chooses between exact symbolic results and decimal results.
 */
package casio.evaluate.config;

public enum CalculateType {
    SYMBOLIC, DECIMAL
}
