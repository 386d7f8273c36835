/*
 * Evaluates integer expressions for the base-N mode. Key labels go into the editor's entry through
 * pressLabel, and evaluate hands that entry to the inner recursive-descent Parser, which reads
 * labels one by one and keeps intermediate values inside the chosen bit width. The parsed value is
 * wrapped to a signed number and stored as answer with its entry, then shown through the host in
 * the current base. Base and width changes do not evaluate the entry again; they only re-render
 * the stored answer, and only while isResultShown reports a result.
 */
package casio.app.engine.basen;

import android.view.View;

import casio.calc.engine.result.EvalResult;
import casio.calc.tokens.key.KeyId;
import casio.calculator.CasioHost;
import casio.calculator.evaluate.exception.EvaluationException;
import casio.calculator.evaluate.exception.input.EmptyExpressionException;
import casio.core.model.format.FormatSettings.OutputOptions;
import casio.data.structure.ExpressionList;
import casio.view.keyboard.BaseEditor;
import casio.view.state.InputState;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The base-N editor: integers typed in the current base (DEC, HEX, BIN, OCT), computed within the
 * chosen bit length and shown in the current base, negative numbers in two's complement.
 */
public class Calculator extends BaseEditor<CasioHost, Object> {
    public enum Base {
        DEC(10), HEX(16), BIN(2), OCT(8);

        /**
         * Radix used by BigInteger both to read typed digits and to print results in this base.
         */
        final int radix;

        Base(int radix) {
            this.radix = radix;
        }
    }

    /**
     * These labels are inserted with "(" appended, so the entry holds one token such as "GCD(" for
     * Parser.primary to match. Floor and Ceil fall through apply unchanged, because every value
     * here is an integer.
     */
    private static final List<String> FUNCTIONS = Arrays.asList("Abs", "GCD", "LCM", "Floor", "Ceil", "RanInt", "√", "∛");
    /**
     * Shared by every RanInt call.
     */
    private static final Random RANDOM = new Random();

    /**
     * The mode's base, used for reading digits and for showing results; the SHIFT base views leave
     * it unchanged.
     */
    private Base base = Base.DEC;
    /**
     * Bit width; every modulus and wrap call takes its bit count from here.
     */
    private OutputOptions width = OutputOptions.BIT_32;
    /**
     * Last result, already wrapped to the width in force when it was computed; Ans reads it, and
     * base or width changes re-render it.
     */
    private BigInteger answer = BigInteger.ZERO;
    /**
     * The entry that produced answer, shown together with it.
     */
    private ExpressionList lastEntry = new ExpressionList();

    @Override
    public boolean onKeyPressed(View view) {
        // When handling reports false, the modifiers are reset, so a modifier lasts for one key.
        // Of pressLabel's cases, only SHIFT and ALPHA report true.
        boolean keep = super.onKeyPressed(view);
        if (!keep) {
            resetModifiers();
        }
        // Called after any reset, so it sees the modifiers as they now stand.
        updateKeyboard();
        return keep;
    }

    /**
     * What a key's label names: a digit, operator or function, or an action (=, DEL, AC, the
     * arrows, SHIFT, ALPHA, MODE to leave base-N).
     */
    public boolean pressLabel(String label) {
        // A null or empty label inserts nothing and reports false, so the modifiers are reset.
        if (label == null || label.isEmpty()) {
            return false;
        }
        switch (label) {
            case "SHIFT":
                shift();
                return true;
            case "ALPHA":
                alpha();
                return true;
            case "MODE":
                // Leaves base-N through the host; returning false stops modifiers carrying over
                // into the other mode.
                pageHost.setBaseMode(false);
                return false;
            case "=":
                evaluate();
                return false;
            case "DEL":
                deleteEntry();
                return false;
            case "AC":
                clearAll();
                return false;
            // The arrow keys have no effect in this editor.
            case "▲":
            case "▼":
                return false;
            default:
                // KeyId takes the label first. A FUNCTIONS entry such as "Abs" therefore gets the
                // label "Abs(" and the engine text "Abs".
                insertKey(new KeyId(FUNCTIONS.contains(label) ? label + "(" : label, label));
                return false;
        }
    }

    public void insertSqrt() {
        pressLabel("√");
    }

    public void insertCbrt() {
        pressLabel("∛");
    }

    public void insertSurd() {
        // ˣ√ is not in FUNCTIONS, so it goes in as an infix operator whose left operand is the
        // index; 3 ˣ√ 27 gives 3.
        pressLabel("ˣ√");
    }

    public void insertDigitOne() {
        insertOne();
    }

    public void insertDigitTwo() {
        insertTwo();
    }

    public void insertDigitThree() {
        insertThree();
    }

    public void insertDigitFour() {
        insertFour();
    }

    /**
     * SHIFT 1 to 4: 8-, 16-, 32- or 64-bit numbers; the answer is shown again in the new width.
     */
    public boolean setBitLength(OutputOptions options) {
        width = options;
        // The stored answer is re-wrapped to the new width when shown. A 32-bit answer of 200
        // becomes -56 at 8 bits, because bit 7 of 200 is set.
        showAnswerAgain();
        return false;
    }

    public boolean runOneKeyAction() {
        return setBase(Base.DEC);
    }

    public boolean runTwoKeyAction() {
        return setBase(Base.HEX);
    }

    public boolean runThreeKeyAction() {
        return setBase(Base.BIN);
    }

    public boolean runFourKeyAction() {
        return setBase(Base.OCT);
    }

    /**
     * SHIFT on a base key: the answer shown in that base, the mode's base unchanged.
     */
    public void runTwoKeyShiftAction() {
        showAnswer(Base.HEX);
    }

    public void runThreeKeyShiftAction() {
        showAnswer(Base.BIN);
    }

    public void runFourKeyShiftAction() {
        showAnswer(Base.OCT);
    }

    /**
     * Changes the mode base; the answer is re-shown in the new base only while a result is on
     * screen.
     */
    private boolean setBase(Base base) {
        this.base = base;
        showAnswerAgain();
        return false;
    }

    private void showAnswerAgain() {
        if (isResultShown()) {
            showAnswer(base);
        }
    }

    private void showAnswer(Base in) {
        // wrap applies the current width to the stored answer before it is formatted in the
        // requested base.
        pageHost.setResult(new EvalResult(lastEntry, format(wrap(answer), in)));
    }

    public void evaluate() {
        try {
            // An empty entry is reported as an error instead of showing a value.
            if (editingExpression.isEmpty()) {
                throw new EmptyExpressionException();
            }
            Parser parser = new Parser(editingExpression);
            BigInteger value = parser.or();
            // The parser stops at the first label no rule accepts. Anything left over, such as a
            // stray ")" or a digit right after Ans, is a syntax error.
            if (parser.position < editingExpression.size()) {
                throw new EvaluationException("Syntax error");
            }
            // answer and lastEntry change only after a full parse, so a failed entry leaves the
            // previous answer for Ans.
            answer = wrap(value);
            lastEntry = editingExpression.copy();
            showAnswer(base);
            setInputState(InputState.EVAL_RESULT);
        } catch (RuntimeException e) {
            getErrorHandler().showError(e);
        }
    }

    /**
     * 2 to the power of the bit count, for example 256 for 8 bits.
     */
    private BigInteger modulus() {
        return BigInteger.ONE.shiftLeft(width.getBits());
    }

    /**
     * The value within the bit length, as a signed number.
     */
    BigInteger wrap(BigInteger value) {
        // BigInteger.mod never returns a negative, so this is the unsigned bit pattern. If its top
        // bit is set, subtracting the modulus gives the two's complement value. At 8 bits, 300
        // gives 44, 128 gives -128 and -1 stays -1.
        BigInteger unsigned = value.mod(modulus());
        return unsigned.testBit(width.getBits() - 1) ? unsigned.subtract(modulus()) : unsigned;
    }

    String format(BigInteger value, Base in) {
        // DEC shows the signed value; the other bases show the unsigned pattern with letters
        // upper-cased. At 8 bits, -1 prints FF in HEX and 11111111 in BIN.
        return in == Base.DEC ? value.toString() : value.mod(modulus()).toString(in.radix).toUpperCase();
    }

    @Override
    public void insertFractionTemplate() {
        // The fraction key becomes plain integer division in this editor.
        pressLabel("÷");
    }

    /**
     * Base-N has no three-argument template and no matrix picker, so both overrides do nothing and
     * return false.
     */
    @Override
    public boolean insertThreeArgumentTemplate() {
        return false;
    }

    @Override
    public boolean showMatrixSizePicker() {
        return false;
    }

    /**
     * Reads the entry's labels: OR, NOR < XOR, XNOR < AND, NAND < shifts and rotations < + − <
     * × ÷ ˣ√ < − NOT < ^ ² ³ < numbers, Ans, brackets and functions.
     */
    private class Parser {
        private final ExpressionList tokens;
        /**
         * Index of the next unread token; evaluate compares it with the entry size after parsing.
         */
        int position;

        Parser(ExpressionList tokens) {
            this.tokens = tokens;
        }

        private String peek() {
            // Past the end, peek returns "", which matches no label. The loops then stop, and
            // primary raises a syntax error.
            return position < tokens.size() ? tokens.get(position).getLabel() : "";
        }

        private boolean take(String label) {
            if (peek().equals(label)) {
                position++;
                return true;
            }
            return false;
        }

        BigInteger or() {
            BigInteger value = xor();
            while (true) {
                if (take("OR")) {
                    value = value.or(xor());
                } else if (take("NOR")) {
                    // NOR is the NOT of the OR: 0 NOR 0 is -1, which shows as FF at 8 bits. The
                    // wrap on return keeps the result inside the width.
                    value = value.or(xor()).not();
                } else {
                    return wrap(value);
                }
            }
        }

        private BigInteger xor() {
            BigInteger value = and();
            while (true) {
                if (take("XOR")) {
                    value = value.xor(and());
                } else if (take("XNOR")) {
                    value = value.xor(and()).not();
                } else {
                    return wrap(value);
                }
            }
        }

        private BigInteger and() {
            BigInteger value = shift();
            while (true) {
                if (take("AND")) {
                    value = value.and(shift());
                } else if (take("NAND")) {
                    value = value.and(shift()).not();
                } else {
                    return wrap(value);
                }
            }
        }

        private BigInteger shift() {
            BigInteger value = add();
            int bits = width.getBits();
            while (true) {
                String operator = peek();
                // The five shift operators share one body, so the label is matched with peek and
                // consumed by hand instead of with take.
                if (!Arrays.asList("<<", ">>", ">>>", "ROL", "ROR").contains(operator)) {
                    return value;
                }
                position++;
                // The count is read at add level, so 1 << 2 + 1 shifts by 3.
                int n = add().intValue();
                // Two's complement pattern, used by >>>, ROL and ROR.
                BigInteger unsigned = value.mod(modulus());
                switch (operator) {
                    case "<<":
                        value = wrap(value.shiftLeft(n));
                        break;
                    case ">>":
                        // >> is arithmetic because BigInteger.shiftRight keeps the sign, so at 8
                        // bits -16 >> 2 is -4.
                        value = value.shiftRight(n);
                        break;
                    case ">>>":
                        // >>> shifts the unsigned pattern: at 8 bits -16 is 240, and 240 >>> 2 is
                        // 60.
                        value = wrap(unsigned.shiftRight(n));
                        break;
                    case "ROL":
                        // The count is reduced into 0 to bits-1, so at 8 bits both ROL 9 and ROL
                        // -7 rotate by 1.
                        n = Math.floorMod(n, bits);
                        // Bits pushed past the top come back in at the bottom. At 8 bits, 129 ROL
                        // 1 is 258 | 1 = 259, which wraps to 3.
                        value = wrap(unsigned.shiftLeft(n).or(unsigned.shiftRight(bits - n)));
                        break;
                    default:
                        n = Math.floorMod(n, bits);
                        // ROR mirrors ROL. At 8 bits, 1 ROR 1 is 0 | 128 = 128, which wraps to
                        // -128.
                        value = wrap(unsigned.shiftRight(n).or(unsigned.shiftLeft(bits - n)));
                }
            }
        }

        private BigInteger add() {
            BigInteger value = multiply();
            while (true) {
                if (take("+")) {
                    // Each step wraps, so at 8 bits 127 + 1 gives -128.
                    value = wrap(value.add(multiply()));
                } else if (take("−")) {
                    value = wrap(value.subtract(multiply()));
                } else {
                    return value;
                }
            }
        }

        private BigInteger multiply() {
            BigInteger value = unary();
            while (true) {
                if (take("×")) {
                    value = wrap(value.multiply(unary()));
                } else if (take("÷")) {
                    BigInteger divisor = unary();
                    if (divisor.signum() == 0) {
                        throw new EvaluationException("Division by zero");
                    }
                    // BigInteger.divide truncates toward zero, so -7 ÷ 2 is -3.
                    value = wrap(value.divide(divisor));
                } else if (take("ˣ√")) {
                    // The value read so far is the index, and the operand after ˣ√ is the
                    // radicand.
                    value = root(unary(), value.intValue());
                } else {
                    return value;
                }
            }
        }

        private BigInteger unary() {
            if (take("−")) {
                // Prefix − and NOT bind more loosely than ^ and x², so − 2 x² is -4. NOT x is
                // -x-1, so NOT 0 is -1.
                return wrap(unary().negate());
            }
            if (take("NOT")) {
                return wrap(unary().not());
            }
            return power();
        }

        private BigInteger power() {
            BigInteger value = primary();
            while (true) {
                if (take("^")) {
                    // The exponent is read with unary, which re-enters power, so ^ groups from the
                    // right: 2^3^2 is 2^9 = 512.
                    value = wrap(value.pow(unary().intValue()));
                } else if (take("x²")) {
                    value = wrap(value.pow(2));
                } else if (take("x³")) {
                    value = wrap(value.pow(3));
                } else {
                    return value;
                }
            }
        }

        private BigInteger primary() {
            String label = peek();
            if (take("(")) {
                // closed consumes ")" only if one is there, so a missing closing bracket is
                // accepted.
                return closed(or());
            }
            if (take("Ans")) {
                // Ans is returned as it was wrapped for the width in force when it was computed.
                return answer;
            }
            for (String function : FUNCTIONS) {
                if (take(function + "(")) {
                    BigInteger a = or();
                    // A second argument is read only after a comma; otherwise b is null.
                    BigInteger b = take(",") ? or() : null;
                    return closed(apply(function, a, b));
                }
            }
            StringBuilder digits = new StringBuilder();
            // Consecutive single-character hex-digit labels merge into one number whatever the
            // base; whether they fit the base is checked by the parse below.
            while (peek().length() == 1 && Character.digit(peek().charAt(0), 16) >= 0) {
                digits.append(peek());
                position++;
            }
            if (digits.length() == 0) {
                throw new EvaluationException("Syntax error");
            }
            try {
                return new BigInteger(digits.toString(), base.radix);
            } catch (NumberFormatException e) {
                // A digit the base lacks, such as A in DEC or 2 in BIN, fails here, and the
                // message names the base.
                throw new EvaluationException("Syntax error: " + digits + " in " + base);
            }
        }

        private BigInteger closed(BigInteger value) {
            take(")");
            return value;
        }

        private BigInteger apply(String function, BigInteger a, BigInteger b) {
            switch (function) {
                case "Abs":
                    return a.abs();
                case "GCD":
                    return a.gcd(b);
                case "LCM":
                    // Computes |a·b| / gcd, so LCM(4, 6) is 24 / 2 = 12; a zero first argument
                    // gives 0.
                    return a.signum() == 0 ? a : a.multiply(b).abs().divide(a.gcd(b));
                case "RanInt":
                    // The range is inclusive: for RanInt(1, 6), nextInt(6) gives 0 to 5, which is
                    // added to 1 for a result of 1 to 6.
                    return a.add(BigInteger.valueOf(RANDOM.nextInt(b.subtract(a).intValue() + 1)));
                case "√":
                    // Whole part of the square root, so √10 is 3; BigInteger.sqrt throws on a
                    // negative argument.
                    return a.sqrt();
                case "∛":
                    return root(a, 3);
                default:
                    // Floor, Ceil and any other name return the argument unchanged.
                    return a;
            }
        }

        /**
         * The whole part of the n-th root.
         */
        private BigInteger root(BigInteger value, int n) {
            // The double estimate can be off by one, so the two loops correct it until result^n ≤
            // |value| < (result+1)^n. If the estimate for ∛27 comes out as 2, the first loop
            // raises it to 3.
            BigInteger result = BigInteger.valueOf((long) Math.floor(Math.pow(value.abs().doubleValue(), 1.0 / n)));
            while (result.add(BigInteger.ONE).pow(n).compareTo(value.abs()) <= 0) {
                result = result.add(BigInteger.ONE);
            }
            while (result.pow(n).compareTo(value.abs()) > 0) {
                result = result.subtract(BigInteger.ONE);
            }
            // Odd roots keep the sign, so ∛(−8) is -2.
            return value.signum() < 0 && n % 2 == 1 ? result.negate() : result;
        }
    }
}
