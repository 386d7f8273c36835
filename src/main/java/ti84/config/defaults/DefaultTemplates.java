package ti84.config.defaults;

import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.function.FunctionNode;
import ti84.d.a.math.MathFunctions;

public class DefaultTemplates {

    public static FunctionNode getNumberTemplate() {
        return FunctionFactory.createFunction(MathFunctions.FunctionNames.angleName);
    }

    public static FunctionNode getTextTemplate() {
        return FunctionFactory.createLabeledFunction("",
                MathFunctions.FunctionNames.rectToPolarThetaName);
    }

    public static FunctionNode getSequenceTemplate() {
        return FunctionFactory.createLabeledFunction("",
                MathFunctions.FunctionNames.polarToRectXName);
    }

    public static FunctionNode getMatrixTemplate() {
        return FunctionFactory.createLabeledFunction("",
                MathFunctions.FunctionNames.polarToRectYName);
    }
}
