/*
 * Each graph mode turns its input variables into graph equations and serves as the strategy
 * selected through the settings. A mode creates its input tokens from its count, reads each
 * token's expression and skips empty ones. It formats the rest to text with ExpressionFormatter
 * under the given evaluate config. It then wraps each result with the color and style that the
 * settings snapshot holds for that mode and slot index. PARAMETRIC pairs consecutive inputs as x
 * and y. PARAMETRIC and POLAR read their parameter range from GraphSettings when the snapshot is
 * one, and otherwise use fixed defaults.
 */
package ti84.graphing;

import casio.evaluate.config.EvaluateConfig;
import casio.calc.tokens.variable.BaseTokens;
import casio.calc.tokens.variable.Token;
import casio.calculator.evaluate.helper.format.ExpressionFormatter;
import casio.data.structure.ExpressionList;
import casio.graph.context.GraphContext;
import casio.graph.equation.FunctionEquation;
import casio.graph.equation.GraphEquation;
import casio.graph.equation.ParametricEquation;
import casio.graph.equation.PolarEquation;
import casio.settings.GraphSettings;
import casio.settings.SettingsSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum GraphMode implements ModeStrategy {

    /**
     * Ten slots, each holding one expression per curve.
     */
    FUNCTION(10) {
        @Override
        public ArrayList<GraphEquation> buildEquations(GraphContext context,
                                                       EvaluateConfig config,
                                                       SettingsSnapshot settingsSnapshot) {
            // Slot i here is the variable created for index i by createInputs, and i is also the
            // index passed to getColor and getStyle.
            List<Token> inputs = createInputs();
            ArrayList<GraphEquation> entries = new ArrayList<>();
            for (int i = 0; i < inputs.size(); i++) {
                ExpressionList expressions = inputs.get(i).getExpression();
                // An empty slot produces no entry, so the result can be shorter than the count and
                // its positions need not match slot indices.
                if (expressions.isEmpty()) {
                    continue;
                }
                // A failure while formatting or building one equation is printed and only that
                // slot is dropped; the remaining slots are still graphed.
                try {
                    String formula = ExpressionFormatter.format(expressions, config);
                    int color = settingsSnapshot.getColor(FUNCTION, i);
                    FunctionEquation equation = new FunctionEquation(formula, color);
                    equation.setLabel(inputs.get(i).getName());
                    equation.setStyle(settingsSnapshot.getStyle(FUNCTION, i));
                    entries.add(equation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return entries;
        }

        @Override
        public int getArity() {
            return 1;
        }

        @Override
        public List<Token> createInputs() {
            List<Token> tokens = new ArrayList<>();
            for (int i = 0; i < getCount(); i++) {
                tokens.add(BaseTokens.createVariable(i + ""));
            }
            return tokens;
        }

        @Override
        public List<Token> createDefaults() {
            // KeypadEditor registers the names of these default tokens on its evaluate config
            // while the graph data editor is open.
            return Collections.singletonList(BaseTokens.defaultVariable());
        }

    },

    /**
     * Six curves, each needing two inputs, so createInputs yields twelve tokens.
     */
    PARAMETRIC(6) {
        @Override
        public ArrayList<GraphEquation> buildEquations(GraphContext context,
                                                       EvaluateConfig config,
                                                       SettingsSnapshot settingsSnapshot) {
            List<Token> inputs = createInputs();
            ArrayList<GraphEquation> entries = new ArrayList<>();

            // This fallback range of -20 to 20 applies only when the snapshot is not a
            // GraphSettings.
            double tMin = -20, tMax = 20;
            if (settingsSnapshot instanceof GraphSettings) {
                tMin = ((GraphSettings) settingsSnapshot).getTMin();
                tMax = ((GraphSettings) settingsSnapshot).getTMax();
            }

            // The loop walks the inputs in pairs: for i = 2 the x input is index 4 and the y input
            // is index 5; with twelve inputs, i runs from 0 to 5.
            for (int i = 0; i < inputs.size() / 2; i++) {
                int xIndex = i * 2;
                int yIndex = i * 2 + 1;
                ExpressionList fx = inputs.get(xIndex).getExpression();
                ExpressionList fy = inputs.get(yIndex).getExpression();
                // A pair is dropped when either half is empty. Unlike FUNCTION, formatting errors
                // here are not caught and reach the caller.
                if (fx.isEmpty() || fy.isEmpty()) {
                    continue;
                }
                String sx = ExpressionFormatter.format(fx, config);
                String sy = ExpressionFormatter.format(fy, config);
                // Color and style are looked up by pair index i, not by input index.
                int color = settingsSnapshot.getColor(PARAMETRIC, i);

                ParametricEquation equation = new ParametricEquation(color, sx, sy, tMin, tMax);
                // The label joins the x and y input names with a semicolon.
                equation.setLabel(inputs.get(xIndex).getName() + ";" + inputs.get(yIndex).getName());
                equation.setStyle(settingsSnapshot.getStyle(PARAMETRIC, i));

                entries.add(equation);
            }
            return entries;
        }

        @Override
        public int getArity() {
            return 2;
        }

        @Override
        public List<Token> createInputs() {
            List<Token> tokens = new ArrayList<>();
            // Each index adds an x token named by the index and a y token named Y plus the index.
            // They stay adjacent so buildEquations finds them at 2i and 2i+1.
            for (int i = 0; i < getCount(); i++) {
                tokens.add(BaseTokens.createVariable(i + ""));
                tokens.add(BaseTokens.createVariable("Y" + i));
            }
            return tokens;
        }

        @Override
        public List<Token> createDefaults() {
            return Collections.singletonList(BaseTokens.createVariable(""));
        }
    },

    POLAR(6) {
        @Override
        public ArrayList<GraphEquation> buildEquations(GraphContext context, EvaluateConfig config, SettingsSnapshot settingsSnapshot) {
            List<Token> inputs = createInputs();
            ArrayList<GraphEquation> entries = new ArrayList<>();

            // The default range is one full turn, 0 to 2π, unless GraphSettings supplies theta
            // bounds.
            double thetaMin = 0, thetaMax = 2 * Math.PI;
            if (settingsSnapshot instanceof GraphSettings) {
                thetaMin = ((GraphSettings) settingsSnapshot).getThetaMin();
                thetaMax = ((GraphSettings) settingsSnapshot).getThetaMax();
            }

            // Each input is a single expression for one curve; as in PARAMETRIC, formatting errors
            // propagate to the caller.
            for (int i = 0; i < inputs.size(); i++) {
                Token token = inputs.get(i);
                ExpressionList expressionTokens = token.getExpression();
                if (expressionTokens.isEmpty()) {
                    continue;
                }
                String formula = ExpressionFormatter.format(expressionTokens, config);
                int color = settingsSnapshot.getColor(POLAR, i);
                PolarEquation polarEquation = new PolarEquation(formula, color, thetaMin, thetaMax);
                polarEquation.setLabel(token.getName());
                polarEquation.setStyle(settingsSnapshot.getStyle(POLAR, i));
                entries.add(polarEquation);
            }
            return entries;
        }

        @Override
        public int getArity() {
            return 1;
        }

        @Override
        public List<Token> createInputs() {
            List<Token> tokens = new ArrayList<>();
            for (int i = 0; i < getCount(); i++) {
                tokens.add(BaseTokens.createVariable(i + ""));
            }
            return tokens;
        }

        @Override
        public List<Token> createDefaults() {
            return Collections.singletonList(BaseTokens.createVariable(""));
        }
    };
    /**
     * Number of slots for the mode, fixed by the constant's argument; each createInputs loops over
     * it.
     */
    private int count;

    GraphMode(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
