/*
 * Declares the one evaluation entry point, which takes an expression list and a config and returns
 * a Result.
 */
package casio.calculator.evaluate;

import casio.evaluate.config.EvaluateConfig;
import casio.calculator.evaluate.result.Result;
import casio.data.structure.ExpressionList;

/**
 * Evaluator responsible with expression evaluation.
 */
public interface Evaluator {
	Result evaluate(ExpressionList elements, EvaluateConfig config);
}
