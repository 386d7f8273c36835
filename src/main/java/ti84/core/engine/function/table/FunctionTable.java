/*
 * Builds, once at class load, an array of Symja definitions. For degrees and for gradians it
 * defines each trig function and its inverse with the angle converted, plus Arg and VectorAngle.
 * Six other helper functions follow, for 34 rules in total.
 */
package ti84.core.engine.function.table;

import java.util.ArrayList;
import java.util.List;

/**
 * Symja definitions of the functions that SymjaFunctions names: each function of an angle in
 * degrees and gradians, and the other added functions.
 */
public class FunctionTable {
    public static final String[] DEFAULT = build();

    private static String[] build() {
        List<String> rules = new ArrayList<>();
        String[][] units = {{"Degree", "(Pi/180)"}, {"Gradian", "(Pi/200)"}};
        for (String[] unit : units) {
            for (String f : new String[]{"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"}) {
                // In degrees, Sin gives SinDegree(x_):=Sin(x*(Pi/180)) and
                // ArcSinDegree(x_):=ArcSin(x)/(Pi/180); the division turns the radian result back
                // into degrees.
                rules.add(f + unit[0] + "(x_):=" + f + "(x*" + unit[1] + ")");
                rules.add("Arc" + f + unit[0] + "(x_):=Arc" + f + "(x)/" + unit[1]);
            }
            rules.add("Arg" + unit[0] + "(z_):=Arg(z)/" + unit[1]);
            rules.add("VectorAngle" + unit[0] + "(u_,v_):=VectorAngle(u,v)/" + unit[1]);
        }
        rules.add("Permutation(n_,r_):=n!/(n-r)!");
        rules.add("UndefinedIntegrate(f_,x_):=Integrate(f,x)");
        rules.add("ISurd(x_,n_):=Surd(x,n)");
        rules.add("Multiply(a_,b_):=a*b");
        rules.add("MatrixTimes(a_,b_):=a.b");
        rules.add("Nullity(m_):=Length(NullSpace(m))");
        return rules.toArray(new String[0]);
    }
}
