package ti84.engine.core.math.rules;

/**
 * Symja definitions of the TI-84 matrix and list operations and of fMin and fMax.
 */
public class ExtensionRules {
    public static final String[] RULES = {
            "RREF(m_?MatrixQ):=RowReduce(m)",
            "RowSwap(m_?MatrixQ,i_Integer,j_Integer):=ReplacePart(m,{i->m[[j]],j->m[[i]]})",
            "RowPlus(m_?MatrixQ,i_Integer,j_Integer):=ReplacePart(m,j->m[[i]]+m[[j]])",
            "RowMultiply(v_,m_?MatrixQ,i_Integer):=ReplacePart(m,i->v*m[[i]])",
            "RowMultiplyPlus(v_,m_?MatrixQ,i_Integer,j_Integer):=ReplacePart(m,j->v*m[[i]]+m[[j]])",
            "Fill(v_,l_List):=ConstantArray(v,Dimensions(l))",
            "ListTomatr(l__List):=Transpose({l})",
            "MatrTolist(m_?MatrixQ):=Transpose(m)",
            "fMin(f_,x_Symbol,a_,b_):=x/.Last(NMinimize({f,a<=x<=b},x))",
            "fMax(f_,x_Symbol,a_,b_):=x/.Last(NMaximize({f,a<=x<=b},x))",
    };
}
