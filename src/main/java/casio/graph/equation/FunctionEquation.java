/*
 * Plots a formula in X by sampling X across the window's horizontal range. Each sample substitutes
 * X into the formula through GraphEquation.valueAt and pairs X with the resulting y.
 */
package casio.graph.equation;

import casio.graph.context.GraphContext;

/**
 * y = f(X) across the window.
 */
public class FunctionEquation extends GraphEquation {
    private final String formula;

    public FunctionEquation(String formula, int color) {
        super(color);
        this.formula = formula;
    }

    @Override
    protected double getStart(GraphContext context) {
        return context.getXMin();
    }

    @Override
    protected double getEnd(GraphContext context) {
        return context.getXMax();
    }

    @Override
    protected double[] point(double x) {
        return new double[]{x, valueAt(formula, "X", x)};
    }
}
