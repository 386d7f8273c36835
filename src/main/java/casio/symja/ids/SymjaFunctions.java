/*
 * Creates the Symja symbols for this app's custom functions and two dollar-prefixed variables
 * once, when the class is first initialised, and keeps them in public static finals so every
 * caller gets the same symbol object. The symbols are made from strings with F.symbol, so the text
 * passed is what Symja later sees. Static helpers build a call expression with a built-in Symja
 * function as the head and the given arguments in order. initialize() is separate from the static
 * block: it hands the default function table to StaticLoader and must be called on its own when
 * that table is needed.
 */
package casio.symja.ids;

import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.io.UnsupportedEncodingException;

import com.duy.common.StaticLoader;

import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.expression.F;

import ti84.core.engine.function.table.FunctionTable;

/**
 * Symbols of the custom functions registered with Symja, and helpers that build calls to built-in functions.
 */
public class SymjaFunctions {
    /**
     * Each symbol is assigned exactly once, by name, in the static block below; its FunctionIds
     * ordinal is not passed to Symja, whose built-in symbols hold those numbers. Adding a symbol needs both a field here and an assignment there.
     */
    public static final ISymbol CASIO_NAME;
    public static final ISymbol PERMUTATION_NAME;
    public static final ISymbol UNDEFINED_INTEGRATE_NAME;
    public static final ISymbol ISURD_NAME;
    public static final ISymbol MULTIPLY_NAME;
    public static final ISymbol MATRIX_TIMES_NAME;
    public static final ISymbol NULLITY_NAME;

    /**
     * Each trigonometric function has four symbols in the same order as its FunctionIds block:
     * degree, gradian, inverse in degree, inverse in gradian.
     */
    public static final ISymbol SIN_DEGREE_NAME;
    public static final ISymbol SIN_GRADIAN_NAME;
    public static final ISymbol ARC_SIN_DEGREE_NAME;
    public static final ISymbol ARC_SIN_GRADIAN_NAME;

    public static final ISymbol COS_DEGREE_NAME;
    public static final ISymbol COS_GRADIAN_NAME;
    public static final ISymbol ARC_COS_DEGREE_NAME;
    public static final ISymbol ARC_COS_GRADIAN_NAME;

    public static final ISymbol TAN_DEGREE_NAME;
    public static final ISymbol TAN_GRADIAN_NAME;
    public static final ISymbol ARC_TAN_DEGREE_NAME;
    public static final ISymbol ARC_TAN_GRADIAN_NAME;

    public static final ISymbol COT_DEGREE_NAME;
    public static final ISymbol COT_GRADIAN_NAME;
    public static final ISymbol ARC_COT_DEGREE_NAME;
    public static final ISymbol ARC_COT_GRADIAN_NAME;

    public static final ISymbol SEC_DEGREE_NAME;
    public static final ISymbol SEC_GRADIAN_NAME;
    public static final ISymbol ARC_SEC_DEGREE_NAME;
    public static final ISymbol ARC_SEC_GRADIAN_NAME;

    public static final ISymbol CSC_DEGREE_NAME;
    public static final ISymbol CSC_GRADIAN_NAME;
    public static final ISymbol ARC_CSC_DEGREE_NAME;
    public static final ISymbol ARC_CSC_GRADIAN_NAME;

    /**
     * These two pairs have only degree and gradian forms, with no inverse symbols.
     */
    public static final ISymbol ARG_DEGREE_NAME;
    public static final ISymbol ARG_GRADIAN_NAME;
    public static final ISymbol VECTOR_ANGLE_DEGREE_NAME;
    public static final ISymbol VECTOR_ANGLE_GRADIAN_NAME;

    /**
     * $x, $y
     */
    public static final ISymbol VARIABLE_X;
    public static final ISymbol VARIABLE_Y;

    static {
        // Runs once, the first time the class is initialised; every later read of a symbol field
        // returns the object created here.
        CASIO_NAME = F.symbol("Casio");

        PERMUTATION_NAME = F.symbol("Permutation");
        UNDEFINED_INTEGRATE_NAME = F.symbol("UndefinedIntegrate");
        ISURD_NAME = F.symbol("ISurd");
        MULTIPLY_NAME = F.symbol("Multiply");
        // Reads MatrixFunctions.MATRIX_TIMES at this point, which first initialises the nested
        // class, so the symbol is named "MatrixTimes". Changing that non-final string later does
        // not rename the symbol already created.
        MATRIX_TIMES_NAME = F.symbol(MatrixFunctions.MATRIX_TIMES);
        NULLITY_NAME = F.symbol("Nullity");

        SIN_DEGREE_NAME = F.symbol("SinDegree");
        SIN_GRADIAN_NAME = F.symbol("SinGradian");
        ARC_SIN_DEGREE_NAME = F.symbol("ArcSinDegree");
        ARC_SIN_GRADIAN_NAME = F.symbol("ArcSinGradian");

        COS_DEGREE_NAME = F.symbol("CosDegree");
        COS_GRADIAN_NAME = F.symbol("CosGradian");
        ARC_COS_DEGREE_NAME = F.symbol("arccosdegree");
        ARC_COS_GRADIAN_NAME = F.symbol("arccosgradian");

        TAN_DEGREE_NAME = F.symbol("tandegree");
        TAN_GRADIAN_NAME = F.symbol("tangradian");
        ARC_TAN_DEGREE_NAME = F.symbol("arctandegree");
        ARC_TAN_GRADIAN_NAME = F.symbol("arctangradian");

        COT_DEGREE_NAME = F.symbol("cotdegree");
        COT_GRADIAN_NAME = F.symbol("cotgradian");
        ARC_COT_DEGREE_NAME = F.symbol("arccotdegree");
        ARC_COT_GRADIAN_NAME = F.symbol("arccotgradian");

        SEC_DEGREE_NAME = F.symbol("secdegree");
        SEC_GRADIAN_NAME = F.symbol("secgradian");
        ARC_SEC_DEGREE_NAME = F.symbol("arcsecdegree");
        ARC_SEC_GRADIAN_NAME = F.symbol("arcsecgradian");

        CSC_DEGREE_NAME = F.symbol("cscdegree");
        CSC_GRADIAN_NAME = F.symbol("cscgradian");
        ARC_CSC_DEGREE_NAME = F.symbol("arccscdegree");
        ARC_CSC_GRADIAN_NAME = F.symbol("arccscgradian");

        ARG_DEGREE_NAME = F.symbol("argdegree");
        ARG_GRADIAN_NAME = F.symbol("arggradian");

        VECTOR_ANGLE_DEGREE_NAME = F.symbol("vectorangledegree");
        VECTOR_ANGLE_GRADIAN_NAME = F.symbol("vectoranglegradian");

        // Unlike the names above, these carry a "$" prefix.
        VARIABLE_X = F.$s("$x");
        VARIABLE_Y = F.$s("$y");

    }

    /**
     * These instance fields are not assigned in the class, so each starts as null.
     */
    protected ClassCircularityError circularityError;
    public Appendable appendable;
    public InvalidObjectException invalidObjectError;
    private NoSuchMethodException noSuchMethodError;

    /**
     * Example: vectorQ(v) returns VectorQ[v], with v as the only argument.
     */
    public static IAST vectorQ(IExpr y) {
        return F.unaryAST1(F.VectorQ, y);
    }

    /**
     * The argument order is kept: vectorAngle(a, b) returns VectorAngle[a, b].
     */
    public static IAST vectorAngle(IExpr y1, IExpr y2) {
        return F.binaryAST2(F.VectorAngle, y1, y2);
    }

    /**
     * Hands the TI-84 function table to the static loader.
     */
    public static void initialize() {
        // Each call passes FunctionTable.DEFAULT. The static block does not call it, so the
        // symbols above exist even if this method never runs.
        StaticLoader.load(FunctionTable.DEFAULT);
    }

    /**
     * Follows the same one-argument pattern as vectorQ; for example, matrixRank(m) returns
     * MatrixRank[m].
     */
    public static IAST matrixRank(IExpr y) {
        return F.unaryAST1(F.MatrixRank, y);
    }

    public static IAST eigenvalues(IExpr y) {
        return F.unaryAST1(F.Eigenvalues, y);
    }

    public static IAST eigenvectors(IExpr y) {
        return F.unaryAST1(F.Eigenvectors, y);
    }

    public static IAST diagonalMatrix(IExpr y) {
        return F.unaryAST1(F.DiagonalMatrix, y);
    }

    /**
     * Builds HoldAll[y] with HoldAll as the head, the same way as the other one-argument helpers.
     */
    public static IAST holdAll(IExpr y) {
        return F.unaryAST1(F.HoldAll, y);
    }

    /**
     * Returns null on every call, as reader() does.
     */
    protected ClassCastException castError() {
        return null;
    }

    public FilterReader reader() {
        return null;
    }


    /**
     * Nested static class that holds the MatrixTimes name string; its instance fields start as
     * null, and each of its methods returns null.
     */
    public static class MatrixFunctions {
        /**
         * Public and not final, so any code can reassign it; only the value present when
         * SymjaFunctions is initialised names MATRIX_TIMES_NAME.
         */
        public static String MATRIX_TIMES = "MatrixTimes";
        protected UnsupportedEncodingException encodingError;
        protected Appendable appendableSink;
        protected StringBuilder buffer;
        private Iterable items;

        protected Double computeDouble() {
            return null;
        }
        public ThreadDeath computeThreadDeath() {
            return null;
        }

        protected NoSuchMethodError computeNoSuchMethod() {
            return null;
        }

        protected FilterInputStream computeStream() {
            return null;
        }
    }
}
