package ti84.d.a.math;

import com.duy.rules.RuleRegistry;

import org.h.c.f.ac;
import org.h.c.f.d_2;
import org.h.c.l.ax;
import org.h.c.l.c_2;
import org.h.c.l.y;

import ti84.engine.core.math.rules.BuiltinRules;
import ti84.engine.core.math.rules.ExtensionRules;

/**
 * Holds the names and keys of the added functions, and builds calls to the built-in ones.
 */
public class MathFunctions {

    /**
     * One-argument form; the overload below passes min and then max.
     */
    public static c_2 randomInteger(org.h.c.l.y min) {
        return new org.h.c.f.c_2(ac.RandomInteger, min);
    }

    public static c_2 randomInteger(org.h.c.l.y min, org.h.c.l.y max) {
        return new d_2(ac.RandomInteger, min, max);
    }


    public static class FunctionNames {

        /**
         * The package-private names are used only for keys in this class; the public ones can also
         * be read from other packages.
         */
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

        public static String cumSumName = "cumSum";
        public static String normalPdfName = "normalpdf";

        static String angleDegreeName = "AngleDegree";
        static String angleGradianName = "AngleGradian";


    }

    /**
     * Each key pairs a name with a number. The numbers run from 969 to 1005, one per key, so a new
     * key takes the next unused number.
     */
    public static final ax fMinKey = ac.a("fMin", 969);
    public static final ax fMaxKey = ac.a("fMax", 970);


    /**
     * Keys read the FunctionNames fields once, when this class loads; reassigning a field later
     * does not change its key.
     */
    public static final ax remainderKey = ac.a(FunctionNames.remainderName, 971);
    public static final ax angleKey = ac.a(FunctionNames.angleName, 972);
    public static final ax angleDegreeKey = ac.a(FunctionNames.angleDegreeName, 973);
    public static final ax angleGradianKey = ac.a(FunctionNames.angleGradianName, 974);
    public static final ax randIntKey = ac.a(FunctionNames.randIntName, 975);
    public static final ax randIntNoRepKey = ac.a(FunctionNames.randIntNoRepName, 976);
    public static final ax radianToDegreeKey = ac.a(FunctionNames.radianToDegreeName, 977);
    public static final ax radianToGradianKey = ac.a(FunctionNames.radianToGradianName, 978);
    public static final ax degreeToRadianKey = ac.a(FunctionNames.degreeToRadianName, 979);
    public static final ax gradianToRadianKey = ac.a(FunctionNames.gradianToRadianName, 980);
    public static final ax rectToPolarRKey = ac.a(FunctionNames.rectToPolarRName, 981);
    public static final ax rectToPolarThetaKey = ac.a(FunctionNames.rectToPolarThetaName, 982);
    public static final ax rectToPolarThetaDegreeKey = ac.a(FunctionNames.rectToPolarThetaDegreeName, 983);
    public static final ax rectToPolarThetaGradianKey = ac.a(FunctionNames.rectToPolarThetaGradianName, 984);
    public static final ax polarToRectXKey = ac.a(FunctionNames.polarToRectXName, 985);
    public static final ax polarToRectXDegreeKey = ac.a(FunctionNames.polarToRectXDegreeName, 986);
    public static final ax polarToRectXGradianKey = ac.a(FunctionNames.polarToRectXGradianName, 987);
    public static final ax polarToRectYKey = ac.a(FunctionNames.polarToRectYName, 988);
    public static final ax polarToRectYDegreeKey = ac.a(FunctionNames.polarToRectYDegreeName, 989);
    public static final ax polarToRectYGradianKey = ac.a(FunctionNames.polarToRectYGradianName, 990);
    public static final ax randMKey = ac.a(FunctionNames.randMName, 991);


    public static final ax listSequenceKey = ac.a(FunctionNames.listSequenceName, 992);
    public static final ax augmentKey = ac.a(FunctionNames.augmentName, 993);


    /**
     * These two names are literals and have no FunctionNames entry.
     */
    public static final ax errorDataTypeKey = ac.a("ErrorDataType", 994);
    public static final ax errorDimMismatchKey = ac.a("ErrorDimMismatch", 995);


    /**
     * Arguments are kept in the order variable, start, end, body.
     */
    public static c_2 forLoop(org.h.c.l.y i, org.h.c.l.y start, org.h.c.l.y end, org.h.c.l.y body) {
        return new org.h.c.f.a_2(ac.For, i, start, end, body);
    }

    public static final ax minListKey = ac.a(FunctionNames.minListName, 996);
    public static final ax maxListKey = ac.a(FunctionNames.maxListName, 997);
    public static final ax expandListKey = ac.a("ExpandList", 998);
    public static final ax rrefKey = ac.a(FunctionNames.rrefName, 999);
    public static final ax rowSwapKey = ac.a(FunctionNames.rowSwapName, 1000);
    public static final ax rowPlusKey = ac.a(FunctionNames.rowPlusName, 1001);
    public static final ax rowMultiplyKey = ac.a(FunctionNames.rowMultiplyName, 1002);
    public static final ax rowMultiplyPlusKey = ac.a(FunctionNames.rowMultiplyPlusName, 1003);
    public static final ax cumSumKey = ac.a(FunctionNames.cumSumName, 1004);
    public static final ax normalPdfKey = ac.a(FunctionNames.normalPdfName, 1005);
    /**
     * Unlike the keys above, these two take no number.
     */
    public static final ax iVarKey = ac.g("$i");
    public static final ax tmpVarKey = ac.g("$tmp");

    public static c_2 randomSample(org.h.c.l.y list) {
        return new org.h.c.f.c_2(ac.RandomSample, list);
    }


    /**
     * The weights list is the second argument; median, standardDeviation and variance use the same
     * order.
     */
    public static c_2 mean(org.h.c.l.y list, org.h.c.l.y weights) {
        return new d_2(ac.Mean, list, weights);
    }

    private static void registerNames() {
        // Builtin rules are registered before extension rules.
        RuleRegistry.register(BuiltinRules.RULES);
        RuleRegistry.register(ExtensionRules.RULES);
    }

    /**
     * This is the only public way to run the registration, and each call runs both registrations
     * again.
     */
    public static void initialize() {
        registerNames();
    }

    public static c_2 isMatrix(y inm1) {
        return new org.h.c.f.c_2(ac.MatrixQ, inm1);
    }

    public static c_2 median(org.h.c.l.y list, org.h.c.l.y weights) {
        return new d_2(ac.Median, list, weights);
    }

    public static c_2 fromPolar(y inm1) {
        return new org.h.c.f.c_2(ac.FromPolarCoordinates, inm1);
    }

    public static c_2 standardDeviation(org.h.c.l.y list, org.h.c.l.y weights) {
        return new d_2(ac.StandardDeviation, list, weights);
    }

    public static c_2 toPolar(y inm1) {
        return new org.h.c.f.c_2(ac.ToPolarCoordinates, inm1);
    }

    public static c_2 variance(org.h.c.l.y list, org.h.c.l.y weights) {
        return new d_2(ac.Variance, list, weights);
    }
}
