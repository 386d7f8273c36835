/*
 * The fixed window that GraphSettings returns. Every bound is a constant, so this 20-by-20 unit
 * window never changes with the settings.
 */
package casio.graph.context;

/**
 * The standard window, -10 to 10 on both axes.
 */
public class DefaultGraphContext implements GraphContext {
    @Override
    public double getXMin() {
        return -10;
    }

    @Override
    public double getXMax() {
        return 10;
    }

    @Override
    public double getYMin() {
        return -10;
    }

    @Override
    public double getYMax() {
        return 10;
    }
}
