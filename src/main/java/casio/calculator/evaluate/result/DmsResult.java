/*
 * Builds display text such as 12°30'15" from an angle's parts and keeps the parts for callers.
 */
package casio.calculator.evaluate.result;

import casio.data.structure.ExpressionList;

/**
 * An angle in degrees, minutes and seconds.
 */
public class DmsResult extends Result {
    private final long degrees;
    private final long minutes;
    private final double seconds;

    public DmsResult(ExpressionList input, long degrees, long minutes, double seconds) {
        // The text is fixed here, while the getters return the parts as given, unrounded.
        super(input, degrees + "°" + minutes + "'" + formatSeconds(seconds) + "\"");
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    private static String formatSeconds(double seconds) {
        // Rounds to six decimals: 12.3456789 gives 12.345679, and 30.0 loses its .0 to read 30.
        String text = String.valueOf(Math.round(seconds * 1e6) / 1e6);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    public long getDegrees() {
        return degrees;
    }

    public long getMinutes() {
        return minutes;
    }

    public double getSeconds() {
        return seconds;
    }
}
