package casio.settings;

import android.content.Context;
import android.content.SharedPreferences;

import casio.graph.context.DefaultGraphContext;
import casio.graph.context.GraphContext;

/**
 * The settings with the graph window: the standard window, T and θ from 0 to 2π.
 */
public class GraphSettings extends SettingsSnapshot {
    GraphSettings(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }

    public double getTMin() {
        return 0;
    }

    public double getTMax() {
        return 2 * Math.PI;
    }

    public double getThetaMin() {
        return 0;
    }

    public double getThetaMax() {
        return 2 * Math.PI;
    }

    public GraphContext getGraphContext() {
        return new DefaultGraphContext();
    }
}
