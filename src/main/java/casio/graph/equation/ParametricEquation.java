/*
 * Plots a curve given by two formulas in T, sampled over its own T range. The context passed to
 * getStart and getEnd is ignored, so the window does not limit T.
 */
package casio.graph.equation;

import casio.graph.context.GraphContext;

/**
 * x(T), y(T) for T from tMin to tMax.
 */
public class ParametricEquation extends GraphEquation {
    private final String x, y;
    private final double tMin, tMax;

    public ParametricEquation(int color, String x, String y, double tMin, double tMax) {
        super(color);
        this.x = x;
        this.y = y;
        this.tMin = tMin;
        this.tMax = tMax;
    }

    @Override
    protected double getStart(GraphContext context) {
        return tMin;
    }

    @Override
    protected double getEnd(GraphContext context) {
        return tMax;
    }

    @Override
    protected double[] point(double t) {
        // Each point needs two engine evaluations, one per coordinate, both at the same T.
        return new double[]{valueAt(x, "T", t), valueAt(y, "T", t)};
    }
}
