/*
 * Evaluates an entry once and reports the outcome to the callback: either onError with the failure
 * or onSuccess with an EvalResult, never both. An entry ending in the store arrow followed by a
 * variable token is split. The part before the arrow is evaluated, and the variable's expression
 * is set to the result.
 */
package casio.calc.engine.task;

import casio.calc.engine.result.EvalResult;
import casio.calc.tokens.expression.ExpressionFactory;
import casio.calc.tokens.variable.Token;
import casio.calculator.evaluate.Engine;
import casio.calculator.evaluate.exception.EvaluationException;
import casio.calculator.evaluate.exception.input.EmptyExpressionException;
import casio.data.structure.ExpressionList;
import casio.evaluate.config.EvaluateConfig;

/**
 * Evaluates an entry. "value → variable" stores the value in the variable as well.
 */
public class Evaluator {
    public interface Callback {
        void onSuccess(EvalResult result);

        void onError(Exception e);
    }

    public static void evaluate(ExpressionList entry, Callback callback, EvaluateConfig config) {
        EvalResult result;
        try {
            if (entry.isEmpty()) {
                throw new EmptyExpressionException();
            }
            ExpressionList value = entry;
            Token target = null;
            // The arrow must be the second-last item and be followed by a Token. In 2 + 3 → A
            // (size 5), it sits at index 3 = 5 - 2, and value becomes 2 + 3.
            for (int i = 0; i < entry.size(); i++) {
                if (entry.get(i).getLabel().equals(ExpressionFactory.STORE)) {
                    if (i != entry.size() - 2 || !(entry.get(i + 1) instanceof Token)) {
                        throw new EvaluationException("Invalid store target");
                    }
                    value = new ExpressionList(entry.subList(0, i));
                    target = (Token) entry.get(i + 1);
                }
            }
            // Catches an entry such as → A, whose value part is empty.
            if (value.isEmpty()) {
                throw new EmptyExpressionException();
            }
            // The result keeps the whole entry, arrow included, along with the engine's output as
            // text.
            result = new EvalResult(entry.copy(), Engine.evaluate(value, config, false).toString());
            if (target != null) {
                target.setExpression(new ExpressionList(result.getExpression()));
            }
        } catch (RuntimeException e) {
            callback.onError(e);
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess is not passed to onError.
        callback.onSuccess(result);
    }
}
