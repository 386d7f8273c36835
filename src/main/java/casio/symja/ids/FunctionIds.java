/*
 * Integer constants, one for each value from 969 to 1047 with no gaps, named either ID_n or after
 * a custom function. The named constants, from CASIO through VECTOR_ANGLE_GRADIAN, pair one to one
 * with the …_NAME symbols declared in SymjaFunctions. That class builds its symbols from strings,
 * not from these numbers. The instance fields at the end are not assigned in this class, so each
 * holds null in a new instance.
 */
package casio.symja.ids;

import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

/**
 * Ordinals used when registering the custom Symja function symbols.
 */
public class FunctionIds {
    /**
     * Values go up by one per line, so each constant equals 969 plus its position. Example: CASIO
     * is in position 37, and 969 + 37 = 1006.
     */
    public static final int ID_969 = 969;

    public static final int ID_970 = 970;
    public static final int ID_971 = 971;
    public static final int ID_972 = 972;
    public static final int ID_973 = 973;
    public static final int ID_974 = 974;
    public static final int ID_975 = 975;
    public static final int ID_976 = 976;
    public static final int ID_977 = 977;
    public static final int ID_978 = 978;
    public static final int ID_979 = 979;
    public static final int ID_980 = 980;
    public static final int ID_981 = 981;
    public static final int ID_982 = 982;
    public static final int ID_983 = 983;
    public static final int ID_984 = 984;
    public static final int ID_985 = 985;
    public static final int ID_986 = 986;
    public static final int ID_987 = 987;
    public static final int ID_988 = 988;
    public static final int ID_989 = 989;
    public static final int ID_990 = 990;
    public static final int ID_991 = 991;
    public static final int ID_992 = 992;
    public static final int ID_993 = 993;
    public static final int ID_994 = 994;
    public static final int ID_995 = 995;
    public static final int ID_996 = 996;
    public static final int ID_997 = 997;
    public static final int ID_998 = 998;
    public static final int ID_999 = 999;
    public static final int ID_1000 = 1000;
    public static final int ID_1001 = 1001;
    public static final int ID_1002 = 1002;
    public static final int ID_1003 = 1003;
    public static final int ID_1004 = 1004;
    public static final int ID_1005 = 1005;
    /**
     * First named constant; it pairs with SymjaFunctions.CASIO_NAME, and the named constants below
     * also each pair with a field of the same name ending in _NAME.
     */
    public static final int CASIO = 1006;
    public static final int ID_1007 = 1007;
    public static final int ID_1008 = 1008;
    /**
     * The named constants are interleaved with ID_n entries up to 1019: 1007–1008, 1010–1011, 1013
     * and 1018–1019 have no function name.
     */
    public static final int PERMUTATION = 1009;
    public static final int ID_1010 = 1010;
    public static final int ID_1011 = 1011;
    public static final int UNDEFINED_INTEGRATE = 1012;
    public static final int ID_1013 = 1013;
    public static final int ISURD = 1014;
    public static final int MULTIPLY = 1015;
    public static final int MATRIX_TIMES = 1016;
    public static final int NULLITY = 1017;
    public static final int ID_1018 = 1018;
    public static final int ID_1019 = 1019;
    /**
     * From here to the end every value is named, in blocks of four per function: degree, gradian,
     * then the inverse in degree and gradian. Example: the COS block starts at 1020 + 4 = 1024.
     */
    public static final int SIN_DEGREE = 1020;
    public static final int SIN_GRADIAN = 1021;
    public static final int ARC_SIN_DEGREE = 1022;
    public static final int ARC_SIN_GRADIAN = 1023;
    public static final int COS_DEGREE = 1024;
    public static final int COS_GRADIAN = 1025;
    public static final int ARC_COS_DEGREE = 1026;
    public static final int ARC_COS_GRADIAN = 1027;
    public static final int TAN_DEGREE = 1028;
    public static final int TAN_GRADIAN = 1029;
    public static final int ARC_TAN_DEGREE = 1030;
    public static final int ARC_TAN_GRADIAN = 1031;
    public static final int COT_DEGREE = 1032;
    public static final int COT_GRADIAN = 1033;
    public static final int ARC_COT_DEGREE = 1034;
    public static final int ARC_COT_GRADIAN = 1035;
    public static final int SEC_DEGREE = 1036;
    public static final int SEC_GRADIAN = 1037;
    public static final int ARC_SEC_DEGREE = 1038;
    public static final int ARC_SEC_GRADIAN = 1039;
    public static final int CSC_DEGREE = 1040;
    public static final int CSC_GRADIAN = 1041;
    public static final int ARC_CSC_DEGREE = 1042;
    public static final int ARC_CSC_GRADIAN = 1043;
    /**
     * The last two pairs, ARG and VECTOR_ANGLE, have degree and gradian forms but no inverse,
     * which ends the run at 1047.
     */
    public static final int ARG_DEGREE = 1044;
    public static final int ARG_GRADIAN = 1045;
    public static final int VECTOR_ANGLE_DEGREE = 1046;
    public static final int VECTOR_ANGLE_GRADIAN = 1047;

    /**
     * Not assigned anywhere in the class, so each holds null until a caller sets it.
     */
    public DoubleBuffer doubleBuffer;

    protected Character marker;
    private IllegalArgumentException argumentError;
    private ByteOrder byteOrder;
}
