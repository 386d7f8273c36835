package casio.calculator.evaluate;

import casio.calculator.evaluate.exception.EvaluationException;
import casio.calculator.evaluate.helper.ExpressionHelper;
import casio.calculator.evaluate.helper.format.ExpressionFormatter;
import casio.calculator.evaluate.result.Result;
import casio.data.structure.ExpressionList;
import casio.evaluate.config.CalculateType;
import casio.evaluate.config.EvaluateConfig;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.parser.client.SyntaxError;

/**
 * The Symja engine, with DefaultRules defined when it starts.
 */
public class Engine {
    private static Engine instance;

    private final ExprEvaluator evaluator = new ExprEvaluator();

    private Engine() {
        for (String rule : DefaultRules.getRules()) {
            evaluate(rule);
        }
    }

    public static synchronized Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    /**
     * Evaluates Symja text; what Symja cannot read or compute throws EvaluationException.
     */
    public synchronized IExpr evaluate(String expression) {
        IExpr value;
        try {
            value = evaluator.eval(expression);
        } catch (EvaluationException e) {
            throw e;
        } catch (SyntaxError e) {
            throw new EvaluationException("Syntax error");
        } catch (RuntimeException | StackOverflowError e) {
            throw new EvaluationException(e.getMessage() != null ? e.getMessage() : "Syntax error");
        }
        if (value.isComplexInfinity() || value.isIndeterminate()) {
            throw new EvaluationException("Division by zero");
        }
        return value;
    }

    /**
     * Evaluates the token list under the config: angle unit, exact or decimal (numeric forces
     * decimal); a variable gives its stored value unless the config keeps it. True and false
     * read 1 and 0.
     */
    public static Result evaluate(ExpressionList list, EvaluateConfig config, boolean numeric) {
        ExpressionList normalized = ExpressionHelper.normalize(list);
        String text = ExpressionFormatter.format(normalized, config);
        if (numeric || config.getCalculateType() == CalculateType.DECIMAL) {
            text = "N(" + text + ")";
        }
        IExpr value = getInstance().evaluate(text);
        String output = value.isTrue() ? "1" : value.isFalse() ? "0" : value.toString();
        return new Result(list, output);
    }
}
