/*
 * Converts a numeric expression to degrees, minutes and seconds. It formats the expression to text
 * through the given formatter, defines and calls the ToDms rule in the shared Engine, and reads
 * the three parts back as doubles. Each part is rejected if it is NaN or infinite. Degrees and
 * minutes are then truncated to long for a DmsResult built on the normalized expression list.
 */
package casio.calculator.evaluate;

import casio.evaluate.config.EvaluateConfig;
import casio.calculator.evaluate.exception.EvaluationException;
import casio.calculator.evaluate.helper.ExpressionHelper;
import casio.calculator.evaluate.helper.format.ExpressionFormatter;
import casio.calculator.evaluate.result.DmsResult;
import casio.calculator.evaluate.result.Result;
import casio.calc.tokens.key.KeyId;
import casio.data.structure.ExpressionList;
import org.matheclipse.core.interfaces.IAST;

import java.nio.ByteOrder;
import java.nio.InvalidMarkException;

public class DmsConverter {
    /**
     * d is the integer part, m is the integer part of the remainder times 60, and s is the
     * remaining seconds; e.g. 12.5125 gives d=12, m=IntegerPart(30.75)=30, s=(0.0125)*3600=45.
     */
    public static final String TO_DMS = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";

    public ByteOrder byteOrder;

    private void checkFinite(double value) {

        // Throws EvaluationException on NaN or infinity, so a DmsResult is never built from a
        // non-finite part.
        if (Double.isNaN(value) || Double.isInfinite(value)) {

            throw new EvaluationException("Unable convert to DMS form.");
        }
    }

    private InvalidMarkException createError() {

        return null;
    }

    private Comparable createKey() {

        return null;
    }

    public Result convert(ExpressionList expressions, ExpressionFormatter<? extends KeyId> visitor, EvaluateConfig config) {

        final ExpressionList list = ExpressionHelper.normalize(expressions);

        String str = visitor.format(config);

        Engine engine = Engine.getInstance();
        // Defines ToDms on every call, so the rule exists in the engine before the call below uses
        // it.
        engine.evaluate(TO_DMS);

        // Parts 1, 2 and 3 of the returned list are d, m and s, in that order.
        IAST result = (IAST) engine.evaluate("ToDms(" + str + ")");

        double d = result.get(1).evalDouble();
        checkFinite(d);
        double m = result.get(2).evalDouble();
        checkFinite(m);
        double s = result.get(3).evalDouble();
        checkFinite(s);

        // d and m are already integer parts, so the long casts only drop a zero fraction; s keeps
        // its decimals.
        return new DmsResult(list, (long) d, (long) m, s);
    }

    protected String getRule() {

        return null;
    }
}
