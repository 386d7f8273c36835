/*
 * Checks the functions that MathFunctions adds to the evaluation engine by evaluating expression
 * strings and comparing the printed results. Both function sets are initialized once before any
 * test runs. The second test checks sine, arcsine and polar conversions in degree and gradian
 * units.
 */
package ti84.d.a.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import casio.calculator.evaluate.Engine;
import casio.symja.ids.SymjaFunctions;

import org.junit.BeforeClass;
import org.junit.Test;

public class MathFunctionsTest {
    @BeforeClass
    public static void startEngine() {
        MathFunctions.initialize();
        SymjaFunctions.initialize();
    }

    private static String eval(String expression) {
        // All whitespace is removed, so the expected strings are written without spaces.
        return Engine.getInstance().evaluate(expression).toString().replaceAll("\\s", "");
    }

    @Test
    public void addedFunctionsCompute() {
        // Twenty draws, each of which must fall within 3 to 7 inclusive.
        for (int i = 0; i < 20; i++) {
            int value = Integer.parseInt(eval("RandInt(3,7)"));
            assertTrue(value >= 3 && value <= 7);
        }
        // Sorting a no-repeat draw from 1 to 5 must give each number exactly once.
        assertEquals("{1,2,3,4,5}", eval("Sort(RandIntNoRep(1,5))"));
        assertEquals("{{1,0,-1},{0,1,2}}", eval("RREF({{1,2,3},{4,5,6}})"));
        assertEquals("{1,3,6}", eval("cumSum({1,2,3})"));
        assertEquals("2", eval("Remainder(17,5)"));
        assertEquals("5", eval("RectToPolarR(3,4)"));
        assertEquals("Pi", eval("DegreeToRadian(180)"));
        assertEquals("True", eval("normalpdf(0,0,1)==1/Sqrt(2*Pi)"));
        assertEquals("{2,4,6}", eval("ListSequence(2*k,k,1,3)"));
        assertEquals("{{3,4},{1,2}}", eval("RowSwap({{1,2},{3,4}},1,2)"));
        assertEquals("{{1,2},{4,6}}", eval("RowPlus({{1,2},{3,4}},1,2)"));
        assertEquals("{{1,2,5},{3,4,6}}", eval("Augment({{1,2},{3,4}},{{5},{6}})"));
        assertEquals("1", eval("MinList({3,1,2})"));
        // The product of the three parts in the order 2, 1, 3, rounded, must give back the input
        // matrix.
        assertEquals("{{2,1},{1,2}}", eval("Block({d=Diagonalization({{2,1},{1,2}})},Round(d[[2]].d[[1]].d[[3]]))"));
    }

    @Test
    public void angleFunctionsFollowTheirUnit() {
        assertEquals("1/2", eval(SymjaFunctions.SIN_DEGREE_NAME + "(30)"));
        // 100 gradians is a right angle, so the sine is 1.
        assertEquals("1", eval(SymjaFunctions.SIN_GRADIAN_NAME + "(100)"));
        assertEquals("30", eval(SymjaFunctions.ARC_SIN_DEGREE_NAME + "(1/2)"));
        assertEquals("45", eval("RectToPolarThetaDegree(1,1)"));
        assertEquals("0", eval("PolarToRectXDegree(2,90)"));
    }
}
