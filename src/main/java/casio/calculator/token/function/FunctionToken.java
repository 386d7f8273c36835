package casio.calculator.token.function;

import casio.calc.tokens.key.KeyId;
import casio.evaluate.config.AngleUnit;
import casio.evaluate.config.EvaluateConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A function name; its argument follows in brackets. Functions of an angle take the Symja
 * function of the config's angle unit (SinDegree for Sin in degrees, see SymjaFunctions).
 */
public class FunctionToken extends KeyId {
    private static final Set<String> ANGLE_FUNCTIONS = new HashSet<>(Arrays.asList(
            "Sin", "Cos", "Tan", "Cot", "Sec", "Csc",
            "ArcSin", "ArcCos", "ArcTan", "ArcCot", "ArcSec", "ArcCsc", "Arg", "VectorAngle"));

    private final String name;

    public FunctionToken(String label, String name) {
        super(label, name);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A label that ends with a bracket ("sin(") opens it in Symja's text too.
     */
    @Override
    public String toEngineText(EvaluateConfig config) {
        AngleUnit unit = config.getAngleUnit();
        String text = unit != AngleUnit.RADIAN && ANGLE_FUNCTIONS.contains(name) ? name + unit.getSuffix() : name;
        return getLabel().endsWith("(") ? text + "(" : text;
    }
}
