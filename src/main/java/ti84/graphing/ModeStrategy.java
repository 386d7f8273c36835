package ti84.graphing;

import casio.evaluate.config.EvaluateConfig;
import casio.calc.tokens.variable.Token;
import casio.graph.context.GraphContext;
import casio.graph.equation.GraphEquation;
import casio.settings.SettingsSnapshot;

import java.util.ArrayList;
import java.util.List;

//chiến lược về cách mỗi mode xử lý token

interface ModeStrategy {

    ArrayList<GraphEquation> buildEquations(GraphContext context,
                                            EvaluateConfig config,
                                            SettingsSnapshot settingsSnapshot);

    int getArity(); // số tham số cho mỗi block

    List<Token> createInputs();

    List<Token> createDefaults();
}
