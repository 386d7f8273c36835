package casio.symja.ids;

import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.io.UnsupportedEncodingException;

import com.duy.common.StaticLoader;

import org.h.c.f.d_2;
import org.h.c.l.ax;
import org.h.c.l.c_2;
import org.h.c.l.y;
import org.matheclipse.core.expression.F;

import ti84.core.engine.function.table.FunctionTable;

/**
 * Symbols of the custom functions registered with Symja, and helpers that build calls to built-in functions.
 */
public class SymjaFunctions {
    /**
     * Each symbol is paired with one ordinal from FunctionIds and assigned exactly once in the
     * static block below. Adding a symbol needs both a field here and an assignment there.
     */
    public static final ax CASIO_NAME;
    public static final ax PERMUTATION_NAME;
    public static final ax UNDEFINED_INTEGRATE_NAME;
    public static final ax ISURD_NAME;
    public static final ax MULTIPLY_NAME;
    public static final ax MATRIX_TIMES_NAME;
    public static final ax NULLITY_NAME;

    public static final ax SIN_DEGREE_NAME;
    public static final ax SIN_GRADIAN_NAME;
    public static final ax ARC_SIN_DEGREE_NAME;
    public static final ax ARC_SIN_GRADIAN_NAME;

    public static final ax COS_DEGREE_NAME;
    public static final ax COS_GRADIAN_NAME;
    public static final ax ARC_COS_DEGREE_NAME;
    public static final ax ARC_COS_GRADIAN_NAME;

    public static final ax TAN_DEGREE_NAME;
    public static final ax TAN_GRADIAN_NAME;
    public static final ax ARC_TAN_DEGREE_NAME;
    public static final ax ARC_TAN_GRADIAN_NAME;

    public static final ax COT_DEGREE_NAME;
    public static final ax COT_GRADIAN_NAME;
    public static final ax ARC_COT_DEGREE_NAME;
    public static final ax ARC_COT_GRADIAN_NAME;

    public static final ax SEC_DEGREE_NAME;
    public static final ax SEC_GRADIAN_NAME;
    public static final ax ARC_SEC_DEGREE_NAME;
    public static final ax ARC_SEC_GRADIAN_NAME;

    public static final ax CSC_DEGREE_NAME;
    public static final ax CSC_GRADIAN_NAME;
    public static final ax ARC_CSC_DEGREE_NAME;
    public static final ax ARC_CSC_GRADIAN_NAME;

    public static final ax ARG_DEGREE_NAME;
    public static final ax ARG_GRADIAN_NAME;
    public static final ax VECTOR_ANGLE_DEGREE_NAME;
    public static final ax VECTOR_ANGLE_GRADIAN_NAME;

    /**
     * $x, $y
     */
    public static final ax VARIABLE_X;
    public static final ax VARIABLE_Y;

    static {
        // All of these are set when the class initializes. So a call to any static method here,
        // including initialize(), sees every field already assigned.
        CASIO_NAME = F.a("Casio", FunctionIds.CASIO);

        PERMUTATION_NAME = F.a("Permutation", FunctionIds.PERMUTATION);
        UNDEFINED_INTEGRATE_NAME = F.a("UndefinedIntegrate", FunctionIds.UNDEFINED_INTEGRATE);
        ISURD_NAME = F.a("ISurd", FunctionIds.ISURD);
        MULTIPLY_NAME = F.a("Multiply", FunctionIds.MULTIPLY);
        // Reads the non-final MatrixFunctions.MATRIX_TIMES at class load. Reassigning that field
        // later does not rename the symbol created here.
        MATRIX_TIMES_NAME = F.a(MatrixFunctions.MATRIX_TIMES, FunctionIds.MATRIX_TIMES);
        NULLITY_NAME = F.a("Nullity", FunctionIds.NULLITY);

        SIN_DEGREE_NAME = F.a("SinDegree", FunctionIds.SIN_DEGREE);
        SIN_GRADIAN_NAME = F.a("SinGradian", FunctionIds.SIN_GRADIAN);
        ARC_SIN_DEGREE_NAME = F.a("ArcSinDegree", FunctionIds.ARC_SIN_DEGREE);
        ARC_SIN_GRADIAN_NAME = F.a("ArcSinGradian", FunctionIds.ARC_SIN_GRADIAN);

        COS_DEGREE_NAME = F.a("CosDegree", FunctionIds.COS_DEGREE);
        COS_GRADIAN_NAME = F.a("CosGradian", FunctionIds.COS_GRADIAN);
        // From here on the name strings are lower case, unlike the CamelCase ones above. Renaming
        // a Java field leaves its string unchanged.
        ARC_COS_DEGREE_NAME = F.a("arccosdegree", FunctionIds.ARC_COS_DEGREE);
        ARC_COS_GRADIAN_NAME = F.a("arccosgradian", FunctionIds.ARC_COS_GRADIAN);

        TAN_DEGREE_NAME = F.a("tandegree", FunctionIds.TAN_DEGREE);
        TAN_GRADIAN_NAME = F.a("tangradian", FunctionIds.TAN_GRADIAN);
        ARC_TAN_DEGREE_NAME = F.a("arctandegree", FunctionIds.ARC_TAN_DEGREE);
        ARC_TAN_GRADIAN_NAME = F.a("arctangradian", FunctionIds.ARC_TAN_GRADIAN);

        COT_DEGREE_NAME = F.a("cotdegree", FunctionIds.COT_DEGREE);
        COT_GRADIAN_NAME = F.a("cotgradian", FunctionIds.COT_GRADIAN);
        ARC_COT_DEGREE_NAME = F.a("arccotdegree", FunctionIds.ARC_COT_DEGREE);
        ARC_COT_GRADIAN_NAME = F.a("arccotgradian", FunctionIds.ARC_COT_GRADIAN);

        SEC_DEGREE_NAME = F.a("secdegree", FunctionIds.SEC_DEGREE);
        SEC_GRADIAN_NAME = F.a("secgradian", FunctionIds.SEC_GRADIAN);
        ARC_SEC_DEGREE_NAME = F.a("arcsecdegree", FunctionIds.ARC_SEC_DEGREE);
        ARC_SEC_GRADIAN_NAME = F.a("arcsecgradian", FunctionIds.ARC_SEC_GRADIAN);

        CSC_DEGREE_NAME = F.a("cscdegree", FunctionIds.CSC_DEGREE);
        CSC_GRADIAN_NAME = F.a("cscgradian", FunctionIds.CSC_GRADIAN);
        ARC_CSC_DEGREE_NAME = F.a("arccscdegree", FunctionIds.ARC_CSC_DEGREE);
        ARC_CSC_GRADIAN_NAME = F.a("arccscgradian", FunctionIds.ARC_CSC_GRADIAN);

        // ARG and VECTOR_ANGLE have only degree and gradian forms, with no inverse pair.
        ARG_DEGREE_NAME = F.a("argdegree", FunctionIds.ARG_DEGREE);
        ARG_GRADIAN_NAME = F.a("arggradian", FunctionIds.ARG_GRADIAN);

        VECTOR_ANGLE_DEGREE_NAME = F.a("vectorangledegree", FunctionIds.VECTOR_ANGLE_DEGREE);
        VECTOR_ANGLE_GRADIAN_NAME = F.a("vectoranglegradian", FunctionIds.VECTOR_ANGLE_GRADIAN);

        // Unlike the names above, these take no ordinal and carry a "$" prefix.
        VARIABLE_X = F.f("$x");
        VARIABLE_Y = F.f("$y");

    }

    protected ClassCircularityError circularityError;
    public Appendable appendable;
    public InvalidObjectException invalidObjectError;
    private NoSuchMethodException noSuchMethodError;

    /**
     * Each helper below builds a new object on every call with a fixed head from F. Nothing is
     * cached, so equal calls return distinct instances.
     */
    public static c_2 vectorQ(y y) {
        return new org.h.c.f.c_2(F.VectorQ, y);
    }

    public static c_2 vectorAngle(y y1, y y2) {
        // Two-argument form: y1 and y2 are passed in the order given.
        return new d_2(F.VectorAngle, y1, y2);
    }

    /**
     * Hands the TI-84 function table to the static loader.
     */
    public static void initialize() {
        StaticLoader.load(FunctionTable.DEFAULT);
    }

    public static c_2 matrixRank(y y) {
        return new org.h.c.f.c_2(F.MatrixRank, y);
    }

    public static c_2 eigenvalues(y y) {
        return new org.h.c.f.c_2(F.Eigenvalues, y);
    }

    public static c_2 eigenvectors(y y) {
        return new org.h.c.f.c_2(F.Eigenvectors, y);
    }

    public static c_2 diagonalMatrix(y y) {
        return new org.h.c.f.c_2(F.DiagonalMatrix, y);
    }

    public static c_2 holdAll(y y) {
        return new org.h.c.f.c_2(F.HoldAll, y);
    }

    protected ClassCastException castError() {
        return null;
    }

    public FilterReader reader() {
        return null;
    }


    public static class MatrixFunctions {
        /**
         * Read once by SymjaFunctions' static block to name MATRIX_TIMES_NAME.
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
