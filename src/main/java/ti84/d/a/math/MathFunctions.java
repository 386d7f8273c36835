/*
 * Builds unevaluated Symja expression trees for calculator functions and holds the symbols that
 * serve as keys for the calculator's own functions. Each static helper wraps its arguments in an
 * IAST headed by a built-in Symja symbol such as RandomInteger, For, Mean or MatrixQ, and returns
 * it without evaluating it. Most keys are created once, when the class loads, by passing the
 * strings in FunctionNames to F.symbol; a few use literal strings instead. Registration of the
 * BuiltinRules and ExtensionRules sets with RuleRegistry happens only through initialize().
 */
package ti84.d.a.math;

import com.duy.rules.RuleRegistry;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

import ti84.engine.core.math.rules.BuiltinRules;
import ti84.engine.core.math.rules.ExtensionRules;

public class MathFunctions {

    /**
     * Builds the one-argument RandomInteger form; the given expression becomes its sole argument,
     * and its meaning is left to whatever evaluates the tree.
     */
    public static IAST randomInteger(IExpr min) {
        return F.unaryAST1(F.RandomInteger, min);
    }

    /**
     * Builds the two-argument form with min and max as positional arguments in that order, for
     * example RandomInteger(1, 6) for min=1, max=6.
     */
    public static IAST randomInteger(IExpr min, IExpr max) {
        return F.binaryAST2(F.RandomInteger, min, max);
    }


    /**
     * Holds the names that the key symbols are built from. The fields are not final, but the keys
     * below read them only once, during MathFunctions class initialization. Reassigning a name
     * after that leaves the existing key symbol unchanged. The Degree/Gradian variants are
     * package-private, so only this package can read them.
     */
    public static class FunctionNames {

        static String rectToPolarThetaDegreeName = "RectToPolarThetaDegree";
        static String rectToPolarThetaGradianName = "RectToPolarThetaGradian";
        static String polarToRectXDegreeName = "PolarToRectXDegree";
        static String polarToRectXGradianName = "PolarToRectXGradian";
        static String polarToRectYDegreeName = "PolarToRectYDegree";
        static String polarToRectYGradianName = "PolarToRectYGradian";


        public static String rrefName = "RREF";
        public static String randMName = "RandM";
        public static String rowMultiplyName = "RowMultiply";
        public static String rowPlusName = "RowPlus";
        public static String rowMultiplyPlusName = "RowMultiplyPlus";
        public static String rowSwapName = "RowSwap";
        public static String augmentName = "Augment";
        public static String minListName = "MinList";
        public static String maxListName = "MaxList";
        public static String listSequenceName = "ListSequence";
        public static String randIntNoRepName = "RandIntNoRep";
        public static String randIntName = "RandInt";
        public static String remainderName = "Remainder";
        public static String angleName = "Angle";
        public static String radianToDegreeName = "RadianToDegree";
        public static String radianToGradianName = "RadianToGradian";
        public static String degreeToRadianName = "DegreeToRadian";
        public static String gradianToRadianName = "GradianToRadian";

        public static String rectToPolarRName = "RectToPolarR";
        public static String rectToPolarThetaName = "RectToPolarTheta";
        public static String polarToRectXName = "PolarToRectX";
        public static String polarToRectYName = "PolarToRectY";

        /**
         * These two keep their lowercase spelling, and the symbols built from them carry exactly
         * this text.
         */
        public static String cumSumName = "cumSum";
        public static String normalPdfName = "normalpdf";

        static String angleDegreeName = "AngleDegree";
        static String angleGradianName = "AngleGradian";


    }

    /**
     * Each key is the symbol of its name. Symja's own built-in symbols hold the numbers 969 to 1005,
     * so no key takes a number.
     */
    public static final ISymbol fMinKey = F.symbol("fMin");
    public static final ISymbol fMaxKey = F.symbol("fMax");


    /**
     * Each key is built from the FunctionNames entry of the same role, so renaming an entry
     * renames the symbol that rules and callers match on.
     */
    public static final ISymbol remainderKey = F.symbol(FunctionNames.remainderName);
    public static final ISymbol angleKey = F.symbol(FunctionNames.angleName);
    public static final ISymbol angleDegreeKey = F.symbol(FunctionNames.angleDegreeName);
    public static final ISymbol angleGradianKey = F.symbol(FunctionNames.angleGradianName);
    public static final ISymbol randIntKey = F.symbol(FunctionNames.randIntName);
    public static final ISymbol randIntNoRepKey = F.symbol(FunctionNames.randIntNoRepName);
    public static final ISymbol radianToDegreeKey = F.symbol(FunctionNames.radianToDegreeName);
    public static final ISymbol radianToGradianKey = F.symbol(FunctionNames.radianToGradianName);
    public static final ISymbol degreeToRadianKey = F.symbol(FunctionNames.degreeToRadianName);
    public static final ISymbol gradianToRadianKey = F.symbol(FunctionNames.gradianToRadianName);
    public static final ISymbol rectToPolarRKey = F.symbol(FunctionNames.rectToPolarRName);
    public static final ISymbol rectToPolarThetaKey = F.symbol(FunctionNames.rectToPolarThetaName);
    public static final ISymbol rectToPolarThetaDegreeKey = F.symbol(FunctionNames.rectToPolarThetaDegreeName);
    public static final ISymbol rectToPolarThetaGradianKey = F.symbol(FunctionNames.rectToPolarThetaGradianName);
    public static final ISymbol polarToRectXKey = F.symbol(FunctionNames.polarToRectXName);
    public static final ISymbol polarToRectXDegreeKey = F.symbol(FunctionNames.polarToRectXDegreeName);
    public static final ISymbol polarToRectXGradianKey = F.symbol(FunctionNames.polarToRectXGradianName);
    public static final ISymbol polarToRectYKey = F.symbol(FunctionNames.polarToRectYName);
    public static final ISymbol polarToRectYDegreeKey = F.symbol(FunctionNames.polarToRectYDegreeName);
    public static final ISymbol polarToRectYGradianKey = F.symbol(FunctionNames.polarToRectYGradianName);
    public static final ISymbol randMKey = F.symbol(FunctionNames.randMName);


    public static final ISymbol listSequenceKey = F.symbol(FunctionNames.listSequenceName);
    public static final ISymbol augmentKey = F.symbol(FunctionNames.augmentName);


    /**
     * The two error keys and ExpandList use literal strings rather than FunctionNames entries.
     */
    public static final ISymbol errorDataTypeKey = F.symbol("ErrorDataType");
    public static final ISymbol errorDimMismatchKey = F.symbol("ErrorDimMismatch");


    /**
     * Builds a For tree with four arguments kept in the order i, start, end, body; nothing is
     * evaluated here.
     */
    public static IAST forLoop(IExpr i, IExpr start, IExpr end, IExpr body) {
        return F.quaternary(F.For, i, start, end, body);
    }

    public static final ISymbol minListKey = F.symbol(FunctionNames.minListName);
    public static final ISymbol maxListKey = F.symbol(FunctionNames.maxListName);
    /**
     * Like the error keys, this name has no FunctionNames entry.
     */
    public static final ISymbol expandListKey = F.symbol("ExpandList");
    public static final ISymbol rrefKey = F.symbol(FunctionNames.rrefName);
    public static final ISymbol rowSwapKey = F.symbol(FunctionNames.rowSwapName);
    public static final ISymbol rowPlusKey = F.symbol(FunctionNames.rowPlusName);
    public static final ISymbol rowMultiplyKey = F.symbol(FunctionNames.rowMultiplyName);
    public static final ISymbol rowMultiplyPlusKey = F.symbol(FunctionNames.rowMultiplyPlusName);
    public static final ISymbol cumSumKey = F.symbol(FunctionNames.cumSumName);
    public static final ISymbol normalPdfKey = F.symbol(FunctionNames.normalPdfName);
    /**
     * Unlike the keys above, these two carry a "$" prefix.
     */
    public static final ISymbol iVarKey = F.$s("$i");
    public static final ISymbol tmpVarKey = F.$s("$tmp");

    /**
     * Wraps the list in RandomSample with one argument, which is the whole list.
     */
    public static IAST randomSample(IExpr list) {
        return F.unaryAST1(F.RandomSample, list);
    }


    /**
     * Mean, Median, StandardDeviation and Variance helpers all pass the list first and the weights
     * second as two positional arguments.
     */
    public static IAST mean(IExpr list, IExpr weights) {
        return F.binaryAST2(F.Mean, list, weights);
    }

    private static void registerNames() {
        // BuiltinRules are registered before ExtensionRules; this order is the one the registry
        // receives on every initialize() call.
        RuleRegistry.register(BuiltinRules.RULES);
        RuleRegistry.register(ExtensionRules.RULES);
    }

    /**
     * The only shown route to rule registration; calling it again registers both sets again.
     */
    public static void initialize() {
        registerNames();
    }

    public static IAST isMatrix(IExpr expr) {
        // Returns the MatrixQ test as a tree, not a boolean; the caller must evaluate it to get
        // True or False.
        return F.unaryAST1(F.MatrixQ, expr);
    }

    public static IAST median(IExpr list, IExpr weights) {
        return F.binaryAST2(F.Median, list, weights);
    }

    public static IAST fromPolar(IExpr expr) {
        // fromPolar and toPolar wrap a single expression in FromPolarCoordinates or
        // ToPolarCoordinates respectively.
        return F.unaryAST1(F.FromPolarCoordinates, expr);
    }

    public static IAST standardDeviation(IExpr list, IExpr weights) {
        return F.binaryAST2(F.StandardDeviation, list, weights);
    }

    public static IAST toPolar(IExpr expr) {
        return F.unaryAST1(F.ToPolarCoordinates, expr);
    }

    public static IAST variance(IExpr list, IExpr weights) {
        return F.binaryAST2(F.Variance, list, weights);
    }
}
