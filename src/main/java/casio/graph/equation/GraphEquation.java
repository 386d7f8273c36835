package casio.graph.equation;

import casio.calculator.evaluate.Engine;
import casio.graph.context.GraphContext;

/**
 * A curve to plot: its points, label, colour and style.
 */
public abstract class GraphEquation {
    public enum Style {
        LINE, THICK, DOT
    }

    private static final int STEPS = 200;

    private final int color;
    private String label;
    private Style style = Style.LINE;

    protected GraphEquation(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    protected abstract double getStart(GraphContext context);

    protected abstract double getEnd(GraphContext context);

    /**
     * The point {x, y} at the parameter's value.
     */
    protected abstract double[] point(double parameter);

    /**
     * The points of the curve over its range; a point the engine cannot compute is skipped.
     */
    public double[][] points(GraphContext context) {
        double start = getStart(context), end = getEnd(context);
        double[][] points = new double[STEPS + 1][];
        for (int i = 0; i <= STEPS; i++) {
            try {
                points[i] = point(start + (end - start) * i / STEPS);
            } catch (RuntimeException e) {
                points[i] = null;
            }
        }
        return points;
    }

    /**
     * The formula's value with the variable set to the value.
     */
    protected static double valueAt(String formula, String variable, double value) {
        return Engine.getInstance().evaluate("N((" + formula + ")/." + variable + "->(" + value + "))").evalDouble();
    }
}
