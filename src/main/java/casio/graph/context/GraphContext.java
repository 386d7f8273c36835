package casio.graph.context;

/**
 * The window a graph is drawn in.
 */
public interface GraphContext {
    double getXMin();

    double getXMax();

    double getYMin();

    double getYMax();
}
