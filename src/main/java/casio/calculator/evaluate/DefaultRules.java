/*
 * Defines rule strings of the form pattern:=body and hands seven of them to callers through
 * getRules. The rules cover percent, bounded random integers, limits, numeric derivatives, mixed
 * fractions, diagonalization and approximate equality. getRules adds them in a fixed order and
 * builds a fresh list on each call.
 */
package casio.calculator.evaluate;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.nio.Buffer;
import java.util.ArrayList;

public class DefaultRules {

    private static final String PERCENT = "Percent($expr_):=$expr/100";

    /**
     * The /; condition applies the rule only when y >= x, so RandomInt(3, 7) becomes
     * 3+RandomInteger(4).
     */
    public static final String RANDOM_INT = "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x) /; ($y-$x)>=0";

    private static final String LIMIT_AT = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";

    /**
     * Differentiates in x, sets x to $y so that $tmp is the derivative at that point, and keeps x
     * local to the Block.
     */
    public static final String NUMERIC_DERIVATIVE = "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";

    /**
     * Adds the magnitudes as |a| + |b|/|c| and multiplies by the product of the three signs,
     * counting zero as positive; e.g. (-2, 1, 4) gives -(2 + 1/4) = -2.25.
     */
    private static final String MIXED_FRACTION = "MixedFraction($a_,$b_,$c_):=Block({},nSign($z_):=If(Sign($z)>=0,1,-1);(Abs($a) + Abs($b)/Abs($c)) * (nSign($a) * nSign($b) * nSign($c)))";
    public static final String DIAGONALIZATION = "Diagonalization";
    /**
     * Returns the diagonal eigenvalue matrix s, the eigenvector matrix j built by transposing, and
     * j's inverse.
     */
    private static final String DIAGONALIZATION_RULE = "Diagonalization($m_):=Block({s, j},s = DiagonalMatrix[Eigenvalues[$m]];j = Transpose[Eigenvectors[$m]];\n{s,j,Inverse[j]})";

    private static final String APPROX = "Approx(lhs_,rhs_):=Abs(lhs-rhs)<10^-4";

    protected BufferedOutputStream outputStream;

    protected CharArrayWriter writer;

    private Buffer buffer;

    /**
     * The list holds only the rule bodies; the bare DIAGONALIZATION name is not added.
     */
    static ArrayList<String> getRules() {

        ArrayList<String> ruleList = new ArrayList<>();

        ruleList.add(PERCENT);

        ruleList.add(RANDOM_INT);

        ruleList.add(LIMIT_AT);

        ruleList.add(NUMERIC_DERIVATIVE);

        ruleList.add(MIXED_FRACTION);

        ruleList.add(DIAGONALIZATION_RULE);

        ruleList.add(APPROX);

        return ruleList;
    }
}
