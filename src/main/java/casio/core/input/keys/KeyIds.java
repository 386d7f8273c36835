package casio.core.input.keys;

import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.key.KeyId;
import casio.calc.tokens.variable.BaseTokens;
import casio.calculator.token.bracket.BracketTokens;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyMode;

import java.util.HashMap;
import java.util.Map;

/**
 * The tokens of the Casio keys, by the label the key shows; and the key being pressed.
 */
public class KeyIds {
    private static final Map<String, String[]> TOKENS = new HashMap<>();
    private static final Map<String, String> FUNCTIONS = new HashMap<>();
    private static CommandKeyView current;

    static {
        for (String digit : "0 1 2 3 4 5 6 7 8 9 . + ^ ! , :".split(" ")) {
            TOKENS.put(digit, new String[]{digit, digit.equals(":") ? ";" : digit});
        }
        String[][] tokens = {{"−", "−", "-"}, {"×", "×", "*"}, {"÷", "÷", "/"}, {"/", "/", "/"},
                {"(−)", "-", "-"}, {"x²", "²", "^2"}, {"x³", "³", "^3"}, {"x⁻¹", "⁻¹", "^(-1)"},
                {"x!", "!", "!"}, {"%", "%", "/100"}, {"π", "π", "Pi"}, {"e", "e", "E"}, {"i", "i", "I"},
                {"∞", "∞", "Infinity"}, {"×10ˣ", "×10^", "*10^"}, {"10ˣ", "10^(", "10^("},
                {"eˣ", "e^(", "E^("}, {"Ran#", "Ran#", "RandomReal()"}, {"nPr", "P", "~Permutation~"},
                {"nCr", "C", "~Binomial~"}, {"mod", " mod ", "~Mod~"}};
        for (String[] token : tokens) {
            TOKENS.put(token[0], new String[]{token[1], token[2]});
        }
        String[][] functions = {{"sin", "Sin"}, {"cos", "Cos"}, {"tan", "Tan"}, {"cot", "Cot"},
                {"sin⁻¹", "ArcSin"}, {"cos⁻¹", "ArcCos"}, {"tan⁻¹", "ArcTan"}, {"cot⁻¹", "ArcCot"},
                {"log", "Log10"}, {"ln", "Log"}, {"√", "Sqrt"}, {"∛", "CubeRoot"}, {"Abs", "Abs"},
                {"GCD", "GCD"}, {"LCM", "LCM"}, {"Floor", "Floor"}, {"Ceil", "Ceiling"}, {"RanInt", "RandInt"},
                {"logₐb", "Log"}};
        for (String[] function : functions) {
            FUNCTIONS.put(function[0], function[1]);
        }
    }

    /**
     * Called as a key is pressed, before its command runs.
     */
    public static void setCurrent(CommandKeyView key) {
        current = key;
    }

    /**
     * The label of the pressed key in the mode, or null.
     */
    public static String label(KeyMode mode) {
        Object label = current == null ? null : current.getLabel(mode);
        return label instanceof CharSequence ? label.toString() : null;
    }

    /**
     * The token of the pressed key's main label.
     */
    public static KeyId primary() {
        return token(label(KeyMode.NORMAL));
    }

    /**
     * The token a label stands for: a number, operator, constant, function (with its bracket) or
     * variable; null for a label that inserts nothing.
     */
    public static KeyId token(String label) {
        if (label == null) {
            return null;
        }
        if (TOKENS.containsKey(label)) {
            return new KeyId(TOKENS.get(label)[0], TOKENS.get(label)[1]);
        }
        if (FUNCTIONS.containsKey(label)) {
            return FunctionFactory.createLabeledFunction(label + "(", FUNCTIONS.get(label));
        }
        if (label.equals("(") || label.equals(")")) {
            return label.equals("(") ? BracketTokens.openBracket() : BracketTokens.closeBracket();
        }
        if (label.equals("Ans") || label.equals("PreAns") || label.length() == 1 && Character.isLetter(label.charAt(0))) {
            return BaseTokens.createVariable(label);
        }
        return null;
    }
}
