/*
 * Holds a second table of Symja rule strings, in the same form as the first, for row and list
 * operations, key templates, logic operators and bounded minimum and maximum search. Like the
 * first table, it is data that the engine loads elsewhere.
 */
package ti84.engine.core.math.rules;

/**
 * Symja definitions of the TI-84 matrix and list operations, of the templates and
 * functions the TI-84 keys insert, and of fMin and fMax.
 */
public class ExtensionRules {
    /**
     * The Ti logic rules treat any nonzero value as true and return 1 or 0 through Boole, so
     * TiAnd(2,3) is 1 and TiNot(5) is 0. RowPlus writes row i plus row j into row j. XRoot with an
     * integer index uses Surd, so XRoot(3,-8) gives the real root -2. fMin and fMax return the
     * point, not the value: NMinimize yields {value,{x->point}}, Last takes the rule list, and x/.
     * substitutes it.
     */
    public static final String[] RULES = {
            "RREF(m_?MatrixQ):=RowReduce(m)",
            "RowSwap(m_?MatrixQ,i_Integer,j_Integer):=ReplacePart(m,{i->m[[j]],j->m[[i]]})",
            "RowPlus(m_?MatrixQ,i_Integer,j_Integer):=ReplacePart(m,j->m[[i]]+m[[j]])",
            "RowMultiply(v_,m_?MatrixQ,i_Integer):=ReplacePart(m,i->v*m[[i]])",
            "RowMultiplyPlus(v_,m_?MatrixQ,i_Integer,j_Integer):=ReplacePart(m,j->v*m[[i]]+m[[j]])",
            "Fill(v_,l_List):=ConstantArray(v,Dimensions(l))",
            "ListTomatr(l__List):=Transpose({l})",
            "MatrTolist(m_?MatrixQ):=Transpose(m)",
            "XRoot(n_Integer,x_):=Surd(x,n)",
            "XRoot(n_,x_):=x^(1/n)",
            "nDeriv(f_,x_Symbol,a_):=D(f,x)/.x->a",
            "fnInt(f_,x_Symbol,a_,b_):=NIntegrate(f,{x,a,b})",
            "Summation(f_,x_Symbol,a_,b_):=Sum(f,{x,a,b})",
            "LogBase(x_,b_):=Log(b,x)",
            "ListProduct(l_List):=Apply(Times,l)",
            "TiAnd(a_,b_):=Boole(a!=0&&b!=0)",
            "TiOr(a_,b_):=Boole(a!=0||b!=0)",
            "TiXor(a_,b_):=Boole(Xor(a!=0,b!=0))",
            "TiNot(a_):=Boole(a==0)",
            "fMin(f_,x_Symbol,a_,b_):=x/.Last(NMinimize({f,a<=x<=b},x))",
            "fMax(f_,x_Symbol,a_,b_):=x/.Last(NMaximize({f,a<=x<=b},x))",
    };
}
