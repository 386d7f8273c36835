/*
 * Static factories that return function nodes for the editor: the angle function, built by name
 * alone, and three labeled nodes for the rectangular-to-polar angle and the polar-to-rectangular x
 * and y conversions. Each one is obtained from FunctionFactory on every call.
 */
package ti84.config.defaults;

import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.function.FunctionNode;
import ti84.d.a.math.MathFunctions;

public class DefaultTemplates {

    public static FunctionNode angleFunction() {
        return FunctionFactory.create(MathFunctions.FunctionNames.angleName);
    }

    public static FunctionNode rectToPolarTheta() {
        return FunctionFactory.createLabeledFunction("",
                MathFunctions.FunctionNames.rectToPolarThetaName);
    }

    public static FunctionNode polarToRectX() {
        return FunctionFactory.createLabeledFunction("",
                MathFunctions.FunctionNames.polarToRectXName);
    }

    public static FunctionNode polarToRectY() {
        return FunctionFactory.createLabeledFunction("",
                MathFunctions.FunctionNames.polarToRectYName);
    }
}
