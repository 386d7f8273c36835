/*
 * Evaluates a token list through the shared Engine, optionally wrapping it in a function token
 * that each subclass chooses through getRule. When a token is returned, evaluate copies the config
 * and the list. It switches to symbolic calculation with the expression's plain variables plus x
 * and y, and rewrites the input as rule(input). TrigEvaluator, SymbolicEvaluator and
 * DefaultEvaluator each supply a function token. PlainEvaluator returns null, so its input reaches
 * the engine unchanged with the caller's config.
 */
package casio.calculator.evaluate;

import androidx.collection.ArraySet;
import casio.evaluate.config.CalculateType;
import casio.evaluate.config.EvaluateConfig;
import casio.calculator.evaluate.exception.input.EmptyExpressionException;
import casio.calculator.evaluate.result.Result;
import casio.calculator.token.bracket.BracketTokens;
import casio.calculator.token.function.FunctionToken;
import casio.calculator.token.function.FunctionTokens;
import casio.calc.tokens.key.KeyId;
import casio.calculator.token.variable.VariableToken;
import casio.calculator.token.variable.VariableTokens;
import casio.data.structure.ExpressionList;

import java.io.File;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Evaluator responsible with expression evaluation.
 */
public abstract class ExpressionEvaluator implements Evaluator {

    /**
     * Keeps the names of variable tokens that pass VariableTokens.isVariable and have an empty
     * subscript. Because it is a set, a variable entered twice is listed once.
     */
    private static ArraySet<String> collectVariables(final ExpressionList elements) {

        ArraySet<String> variables = new ArraySet<>();

        for (KeyId id : elements) {
            if (id instanceof VariableToken) {

                VariableToken symbol = (VariableToken) id;

                if (VariableTokens.isVariable(symbol)) {

                    if (symbol.getSubscript().isEmpty()) {

                        variables.add(symbol.getName());
                    }
                }
            }
        }

        return variables;
    }

    /**
     * Returns the function token that wraps the input, or null to evaluate the input as it is.
     */
    protected abstract KeyId getRule();

    @Override
    public Result evaluate(ExpressionList elements, EvaluateConfig config) {

        // Empty input fails with EmptyExpressionException before any rule or config change is
        // applied.
        if (elements.isEmpty()) {

            throw new EmptyExpressionException();
        }

        KeyId rule = getRule();

        if (rule != null) {

            // Copied so the caller's config keeps its own variable set and calculate type.
            config = new EvaluateConfig(config);

            ArraySet<String> variables = collectVariables(elements);
            // x and y are always declared, even when the expression does not use them.
            variables.add("x");
            variables.add("y");
            config.withVariableSet(variables);
            config.withCalculateType(CalculateType.SYMBOLIC);

            // Copied so the inserts below leave the caller's list untouched.
            elements = elements.copy();

            // The order matters: the rule goes at index 0 and the open bracket at index 1, so
            // input a+b becomes [rule, (, a, +, b, )].
            elements.add(0, rule);
            elements.add(1, BracketTokens.openBracket());
            elements.add(BracketTokens.closeBracket());
        }

        return Engine.evaluate(elements, config, false);
    }

    public static class TrigEvaluator extends ExpressionEvaluator {

        private MappedByteBuffer mapBuffer() {

            return null;
        }

        private InstantiationError createError() {

            return null;
        }

        protected ByteOrder getByteOrder() {

            return null;
        }

        public File getFile() {

            return null;
        }

        @Override
        protected KeyId getRule() {

            return FunctionTokens.trigFunction();
        }
    }

    public static class PlainEvaluator extends ExpressionEvaluator {

        protected OutOfMemoryError memoryError;

        public NoClassDefFoundError classError;

        public InstantiationException instantiationError;

        public RandomAccessFile randomFile;

        @Override
        protected KeyId getRule() {

            // Null skips the wrapping, so no symbolic switch or variable set is applied.
            return null;
        }
    }

    public static class SymbolicEvaluator extends ExpressionEvaluator {

        public FilterReader reader;

        private IllegalArgumentException createArgumentError() {

            return null;
        }

        protected FunctionToken getRuleSet() {

            return FunctionTokens.symbolicFunction();
        }

        @Override
        protected KeyId getRule() {

            // Delegates to getRuleSet, so a subclass can override that method to change the
            // wrapping function.
            return this.getRuleSet();
        }
    }

    public static class DefaultEvaluator extends ExpressionEvaluator {

        protected Byte marker;

        public FileWriter writer;

        private StrictMath mathHelper;

        protected String getDescription() {

            return null;
        }

        protected IOException createIoError() {

            return null;
        }

        @Override
        protected KeyId getRule() {

            return FunctionTokens.defaultFunction();
        }
    }
}
