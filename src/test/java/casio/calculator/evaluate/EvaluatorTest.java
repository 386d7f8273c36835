/*
 * Plain JUnit tests of the evaluators, run without an activity. The engine's function tables are
 * set up once per class, then token lists are built by hand and evaluated under different configs.
 * They cover variable substitution against symbolic handling, trigonometric expansion and
 * simplification, angle unit and decimal output, DMS conversion, and errors for empty, non-finite
 * and incomplete input.
 */
package casio.calculator.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.key.KeyId;
import casio.calc.tokens.variable.BaseTokens;
import casio.calculator.evaluate.exception.EvaluationException;
import casio.calculator.evaluate.exception.input.EmptyExpressionException;
import casio.calculator.evaluate.helper.format.ExpressionFormatter;
import casio.calculator.evaluate.result.DmsResult;
import casio.calculator.token.bracket.BracketTokens;
import casio.data.structure.ExpressionList;
import casio.evaluate.config.AngleUnit;
import casio.evaluate.config.CalculateType;
import casio.evaluate.config.EvaluateConfig;

import org.junit.BeforeClass;
import org.junit.Test;

import casio.symja.ids.SymjaFunctions;
import ti84.d.a.math.MathFunctions;

public class EvaluatorTest {
    @BeforeClass
    public static void startEngine() {
        MathFunctions.initialize();
        SymjaFunctions.initialize();
    }

    /**
     * Builds a token whose two strings are both the given text, so a digit or operator token reads
     * as typed.
     */
    private static KeyId key(String text) {
        return new KeyId(text, text);
    }

    private static ExpressionList list(KeyId... tokens) {
        return new ExpressionList(java.util.Arrays.asList(tokens));
    }

    /**
     * Compares results through toString, so the assertions check the text the result renders.
     */
    private static String eval(Evaluator evaluator, ExpressionList list, EvaluateConfig config) {
        return evaluator.evaluate(list, config).toString();
    }

    @Test
    public void plainEvaluatorAddsTwoAndThree() {
        assertEquals("5", eval(new ExpressionEvaluator.PlainEvaluator(), list(key("2"), key("+"), key("3")),
                EvaluateConfig.create()));
    }

    @Test
    public void rulesWrapTheInputAndKeepItsVariables() {
        // The variable x is given the list 5, and the sum reads that value through freshly created
        // x tokens. The plain evaluator substitutes the value to give 10, while the symbolic one
        // keeps x and gives 2*x.
        BaseTokens.createVariable("x").setExpression(list(key("5")));
        ExpressionList sum = list(BaseTokens.createVariable("x"), key("+"), BaseTokens.createVariable("x"));
        EvaluateConfig config = EvaluateConfig.create();
        assertEquals("10", eval(new ExpressionEvaluator.PlainEvaluator(), sum, config));
        assertEquals("2*x", eval(new ExpressionEvaluator.SymbolicEvaluator(), sum, config));
        // The caller's list and config stay as they were.
        assertEquals(3, sum.size());
        assertEquals(false, config.isVariableKept("x"));

        ExpressionList square = list(FunctionFactory.create("Sin"), BracketTokens.openBracket(), key("2"),
                BaseTokens.createVariable("y"), BracketTokens.closeBracket());
        // The trigonometric evaluator expands Sin(2y) by the double-angle rule.
        assertEquals("2*Cos(y)*Sin(y)", eval(new ExpressionEvaluator.TrigEvaluator(), square, config));

        ExpressionList quotient = list(key("("), key("y"), key("^"), key("2"), key("-"), key("1"), key(")"),
                key("/"), key("("), key("y"), key("-"), key("1"), key(")"));
        // (y^2-1)/(y-1) cancels to 1+y; the tokens here are plain text, including y.
        assertEquals("1+y", eval(new ExpressionEvaluator.DefaultEvaluator(), quotient, config));
    }

    @Test
    public void angleUnitAndDecimalOutputApply() {
        // The closing bracket is left off on purpose, and the result is still 1/2.
        ExpressionList sine = list(FunctionFactory.create("Sin"), BracketTokens.openBracket(), key("3"), key("0"));
        EvaluateConfig config = EvaluateConfig.create().withAngleUnit(AngleUnit.DEGREE);
        assertEquals("1/2", eval(new ExpressionEvaluator.PlainEvaluator(), sine, config));
        // The return value is ignored, so this relies on withCalculateType changing config itself.
        config.withCalculateType(CalculateType.DECIMAL);
        assertEquals("0.5", eval(new ExpressionEvaluator.PlainEvaluator(), sine, config));
    }

    @Test(expected = EmptyExpressionException.class)
    public void emptyListThrows() {
        new ExpressionEvaluator.DefaultEvaluator().evaluate(new ExpressionList(), EvaluateConfig.create());
    }

    @Test
    public void dmsConverterSplitsDegrees() {
        // 12.51 splits into 12 degrees, 0.51×60 = 30.6 minutes giving 30, and 0.6×60 = 36 seconds.
        // Seconds is a floating value, so it is compared within 1e-6.
        ExpressionList number = list(key("1"), key("2"), key("."), key("5"), key("1"));
        DmsResult result = (DmsResult) new DmsConverter().convert(number,
                new ExpressionFormatter<>(number), EvaluateConfig.create());
        assertEquals(12, result.getDegrees());
        assertEquals(30, result.getMinutes());
        assertEquals(36, result.getSeconds(), 1e-6);
        assertEquals("12°30'36\"", result.toString());
    }

    @Test
    public void dmsConverterRejectsNonFiniteValue() {
        ExpressionList infinity = list(key("Infinity"));
        try {
            // If convert returns instead of throwing, the AssertionError fails the test.
            new DmsConverter().convert(infinity, new ExpressionFormatter<>(infinity), EvaluateConfig.create());
            throw new AssertionError("no exception");
        } catch (EvaluationException e) {
            assertEquals("Unable convert to DMS form.", e.getMessage());
        }
    }

    @Test
    public void syntaxErrorShowsMessage() {
        try {
            // A trailing operator must throw. Only a non-empty message is required, not its exact
            // text.
            new ExpressionEvaluator.PlainEvaluator().evaluate(list(key("2"), key("+")), EvaluateConfig.create());
            throw new AssertionError("no exception");
        } catch (EvaluationException e) {
            assertTrue(e.getMessage(), !e.getMessage().isEmpty());
        }
    }
}
