/*
 * Plots r as a formula of θ over its own θ range and turns each sample into Cartesian coordinates.
 */
package casio.graph.equation;

import casio.graph.context.GraphContext;

/**
 * r(θ) for θ from thetaMin to thetaMax.
 */
public class PolarEquation extends GraphEquation {
    private final String formula;
    private final double thetaMin, thetaMax;

    public PolarEquation(String formula, int color, double thetaMin, double thetaMax) {
        super(color);
        this.formula = formula;
        this.thetaMin = thetaMin;
        this.thetaMax = thetaMax;
    }

    @Override
    protected double getStart(GraphContext context) {
        return thetaMin;
    }

    @Override
    protected double getEnd(GraphContext context) {
        return thetaMax;
    }

    @Override
    protected double[] point(double theta) {
        double r = valueAt(formula, "θ", theta);
        // Math.cos and Math.sin take θ in radians; for example, r = 2 at θ = π/2 gives about (0,
        // 2).
        return new double[]{r * Math.cos(theta), r * Math.sin(theta)};
    }
}
