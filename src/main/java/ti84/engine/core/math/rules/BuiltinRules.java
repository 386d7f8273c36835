/*
 * Holds Symja rule strings, each a delayed assignment (:=) that defines a TI-84 function name
 * through built-in Symja functions. The array is plain data here; the engine reads it elsewhere.
 * Head constraints such as _Integer, _List and ?MatrixQ limit which arguments match. Several names
 * have two rules that differ only in argument count, so the number of arguments picks the rule.
 */
package ti84.engine.core.math.rules;

/**
 * Symja definitions of the TI-84 functions that MathFunctions.FunctionNames names.
 */
public class BuiltinRules {
    /**
     * A matrix is also a List, so two matrices can match both Augment rules: the MatrixQ rule
     * joins row by row ({{1},{2}} with {{3},{4}} gives {{1,3},{2,4}}), while Join alone would
     * stack them into four rows. The Degree and Gradian variants scale by 180/Pi and 200/Pi, so
     * RadianToDegree(Pi/2) is 90 and RadianToGradian(Pi/2) is 100. ArcTan(x,y) with two arguments
     * keeps the quadrant, so RectToPolarTheta(-1,0) is Pi.
     */
    public static final String[] RULES = {
            "RandInt(a_Integer,b_Integer):=RandomInteger({a,b})",
            "RandInt(a_Integer,b_Integer,n_Integer):=RandomInteger({a,b},n)",
            "RandIntNoRep(a_Integer,b_Integer):=RandomSample(Range(a,b))",
            "RandIntNoRep(a_Integer,b_Integer,n_Integer):=Take(RandomSample(Range(a,b)),n)",
            "RandM(r_Integer,c_Integer):=RandomInteger({-9,9},{r,c})",
            "Remainder(a_,b_):=Mod(a,b)",
            "cumSum(l_List):=Accumulate(l)",
            "normalpdf(x_):=PDF(NormalDistribution(0,1),x)",
            "normalpdf(x_,m_,s_):=PDF(NormalDistribution(m,s),x)",
            "MinList(l_List):=Min(l)",
            "MinList(a_,b_):=Min(a,b)",
            "MaxList(l_List):=Max(l)",
            "MaxList(a_,b_):=Max(a,b)",
            "ListSequence(e_,v_Symbol,a_,b_):=Table(e,{v,a,b})",
            "ListSequence(e_,v_Symbol,a_,b_,s_):=Table(e,{v,a,b,s})",
            "Augment(a_?MatrixQ,b_?MatrixQ):=MapThread(Join,{a,b})",
            "Augment(a_List,b_List):=Join(a,b)",
            "RadianToDegree(x_):=x*180/Pi",
            "RadianToGradian(x_):=x*200/Pi",
            "DegreeToRadian(x_):=x*Pi/180",
            "GradianToRadian(x_):=x*Pi/200",
            "RectToPolarR(x_,y_):=Sqrt(x^2+y^2)",
            "RectToPolarTheta(x_,y_):=ArcTan(x,y)",
            "RectToPolarThetaDegree(x_,y_):=ArcTan(x,y)*180/Pi",
            "RectToPolarThetaGradian(x_,y_):=ArcTan(x,y)*200/Pi",
            "PolarToRectX(r_,t_):=r*Cos(t)",
            "PolarToRectXDegree(r_,t_):=r*Cos(t*Pi/180)",
            "PolarToRectXGradian(r_,t_):=r*Cos(t*Pi/200)",
            "PolarToRectY(r_,t_):=r*Sin(t)",
            "PolarToRectYDegree(r_,t_):=r*Sin(t*Pi/180)",
            "PolarToRectYGradian(r_,t_):=r*Sin(t*Pi/200)",
            "Angle(z_):=Arg(z)",
            "AngleDegree(z_):=Arg(z)*180/Pi",
            "AngleGradian(z_):=Arg(z)*200/Pi",
    };
}
