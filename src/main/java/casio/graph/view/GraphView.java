/*
 * Draws graphs on a white view. setEquations stores the window and the equations, computes every
 * curve's points at once and invalidates the view. onDraw maps window coordinates to pixels, draws
 * the two axes, then joins each curve's consecutive points with segments. curves and equations are
 * kept parallel by index, so curve i takes its colour and style from equation i.
 */
package casio.graph.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import casio.graph.context.GraphContext;
import casio.graph.equation.GraphEquation;

import java.util.ArrayList;
import java.util.List;

/**
 * Plots equations in a window: the axes, then each curve in its colour and style.
 */
public class GraphView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The points are computed only in setEquations, so a redraw never evaluates the formulas
     * again.
     */
    private final List<double[][]> curves = new ArrayList<>();
    private final List<GraphEquation> equations = new ArrayList<>();
    private GraphContext window;

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public void setEquations(List<GraphEquation> equations, GraphContext window) {
        this.window = window;
        this.equations.clear();
        this.equations.addAll(equations);
        curves.clear();
        for (GraphEquation equation : equations) {
            curves.add(equation.points(window));
        }
        invalidate();
    }

    private float x(double x) {
        // Maps the window's x range linearly onto the width; with -10 to 10 and a width of 400, x
        // = 0 lands at 200.
        return (float) ((x - window.getXMin()) / (window.getXMax() - window.getXMin()) * getWidth());
    }

    private float y(double y) {
        // y is flipped because screen y grows downward, so y = 10 maps to 0 and y = -10 maps to
        // the height.
        return (float) ((window.getYMax() - y) / (window.getYMax() - window.getYMin()) * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setEquations supplies a window there is nothing to scale against, so only the
        // background is drawn.
        if (window == null) {
            return;
        }
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2);
        paint.setPathEffect(null);
        canvas.drawLine(0, y(0), getWidth(), y(0), paint);
        canvas.drawLine(x(0), 0, x(0), getHeight(), paint);
        for (int i = 0; i < curves.size(); i++) {
            GraphEquation equation = equations.get(i);
            paint.setColor(equation.getColor());
            paint.setStrokeWidth(equation.getStyle() == GraphEquation.Style.THICK ? 6 : 3);
            paint.setPathEffect(equation.getStyle() == GraphEquation.Style.DOT ? new DashPathEffect(new float[]{3, 6}, 0) : null);
            double[][] points = curves.get(i);
            for (int p = 1; p < points.length; p++) {
                double[] a = points[p - 1], b = points[p];
                // A segment is skipped when either end failed to compute or either y is NaN or
                // infinite, which leaves gaps there. Adding the two y values is enough to check
                // both, since a bad value in either makes the sum bad.
                if (a != null && b != null && !Double.isNaN(a[1] + b[1]) && !Double.isInfinite(a[1] + b[1])) {
                    canvas.drawLine(x(a[0]), y(a[1]), x(b[0]), y(b[1]), paint);
                }
            }
        }
    }
}
