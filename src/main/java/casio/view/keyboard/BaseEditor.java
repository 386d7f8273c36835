/*
 * Keeps the token list of one entry being typed and turns key presses into edits of it, drawing
 * through a host that owns the cursor position. Key views reach the editor through onKeyPressed,
 * which lets the key run the command of the current SHIFT or ALPHA mode. Most commands end in
 * insertKeys, which restarts the entry after a shown result, types over an empty box, splices the
 * tokens in, moves the cursor and redraws. attach must run before any editing, because most paths
 * call the host or the calculator context. While a variable is being edited, each refresh writes
 * the entry back into it.
 */
package casio.view.keyboard;

import android.content.Context;
import android.view.View;

import androidx.preference.PreferenceManager;

import casio.calc.engine.result.EvalResult;
import casio.calc.tokens.block.BlockFactory;
import casio.calc.tokens.expression.ExpressionFactory;
import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.key.KeyFactory;
import casio.calc.tokens.key.KeyId;
import casio.calc.tokens.key.SeparatorKeys;
import casio.calc.tokens.variable.BaseTokens;
import casio.calculator.context.CalculatorContext;
import casio.calculator.token.bracket.BracketTokens;
import casio.calculator.token.function.FunctionToken;
import casio.data.structure.ExpressionList;
import casio.engine.command.handler.CommandHandler;
import casio.evaluate.config.AngleUnit;
import casio.evaluate.config.CalculateType;
import casio.evaluate.config.EvaluateConfig;
import casio.view.state.InputState;
import casio.view.toolbar.ToolbarType;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An editor of one entry: its tokens, the cursor (kept by the host), the SHIFT and ALPHA
 * modifiers, and the keys that insert into the entry.
 *
 * @param <P> the host that shows the entry
 * @param <E> where the editor exports its results
 */
public abstract class BaseEditor<P extends EditorHost, E> implements KeyboardListener {
    /**
     * Tokens that continue the last answer when typed first after a result ("Ans+").
     */
    private static final List<String> CONTINUING = Arrays.asList("+", "−", "×", "÷", "^", "²", "⁻¹", "!",
            ExpressionFactory.STORE);

    /**
     * Set by attach. updateKeyboard skips it while it is null, but createEvaluateConfig and
     * graphWindow use it directly.
     */
    protected CalculatorContext controller;
    /**
     * Owns the cursor position and the drawing of the entry; set by attach.
     */
    protected P pageHost;
    /**
     * The tokens of the entry, in order; onEditingExpressionChanged and setEditingVariable swap
     * another list in as the entry.
     */
    protected ExpressionList editingExpression = new ExpressionList();
    /**
     * Set by RCL: the next variable inserted puts its content instead of its name.
     */
    protected final AtomicBoolean replaceOnInsert = new AtomicBoolean(false);
    /**
     * Set by alphaShift and cleared only by resetModifiers; updateKeyboard passes it to the
     * context along with the key mode.
     */
    protected final AtomicBoolean alphaLock = new AtomicBoolean(false);

    /**
     * Picks which of a key's commands runs next; CommandKeyView.performAction reads it through
     * getKeyMode.
     */
    private KeyMode keyMode = KeyMode.NORMAL;
    /**
     * EVAL_RESULT while the page shows a result; the next typed key then starts a new entry in
     * startEntryAfterResult.
     */
    private InputState inputState = InputState.NORMAL;
    /**
     * While true, the next insert replaces the whole entry instead of inserting at the cursor.
     */
    private boolean selectionMode;
    /**
     * Toggled by zoom and read through isDecimalOutput and createEvaluateConfig.
     */
    private boolean decimalOutput;
    /**
     * Name of the variable whose stored expression is the entry, or null for an entry of its own.
     */
    private String editingVariable;

    public interface ErrorHandler {
        void showError(Exception e);
    }

    public void attach(CalculatorContext controller, P pageHost) {
        this.controller = controller;
        this.pageHost = pageHost;
    }

    public P getPageHost() {
        return pageHost;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void exitSelectionMode() {
        selectionMode = false;
    }

    public void setInputState(InputState inputState) {
        this.inputState = inputState;
    }

    public boolean isResultShown() {
        return inputState == InputState.EVAL_RESULT;
    }

    public ErrorHandler getErrorHandler() {
        return new ErrorHandler() {
            @Override
            public void showError(Exception e) {
                // A null message falls back to the class name, and only the text before the first
                // line break is shown, so a two-line message shows its first line.
                String message = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
                pageHost.showError(message.split("\n")[0]);
            }
        };
    }

    public void saveAnswer(EvalResult result) {
        // Wraps the result's expression in a new list and stores it in the variable named by the
        // result.
        BaseTokens.createVariable(result.getName()).setExpression(new ExpressionList(result.getExpression()));
    }

    @Override
    public KeyMode getKeyMode() {
        return keyMode;
    }

    protected void updateKeyboard() {
        if (controller != null) {
            // Skipped until attach has supplied a context.
            controller.showKeyMode(keyMode, alphaLock.get());
        }
    }

    protected void setKeyMode(KeyMode keyMode) {
        this.keyMode = keyMode;
    }

    /**
     * Drops back to no modifier and no A-LOCK; this does not call updateKeyboard, so the keys
     * redraw at the next refresh.
     */
    protected void resetModifiers() {
        keyMode = KeyMode.NORMAL;
        alphaLock.set(false);
    }

    /**
     * The entry is emptied before notifyExpressionChanged, so an edited variable becomes empty
     * too; onReset runs before refreshExpression, so whatever a subclass resets is in place before
     * the entry and the keys are redrawn. The cursor is not moved here.
     */
    protected void clearAll() {
        editingExpression.clear();
        replaceOnInsert.set(false);
        inputState = InputState.NORMAL;
        pageHost.setEditable(true);
        notifyExpressionChanged();
        onReset();
        refreshExpression();
    }

    /**
     * Keeps the variable being edited holding the entry, when the entry was replaced.
     */
    protected void notifyExpressionChanged() {
        // Runs on each refresh, so a list swapped in by onEditingExpressionChanged also reaches
        // the variable.
        if (editingVariable != null) {
            BaseTokens.createVariable(editingVariable).setExpression(editingExpression);
        }
    }

    /**
     * Edits the expression stored in the named variable; null starts a new entry of its own.
     */
    public void setEditingVariable(String name) {
        editingVariable = name;
        inputState = InputState.NORMAL;
        // Leaves the result state first, so the next key edits the loaded entry instead of
        // starting over; onEditingExpressionChanged then puts the cursor at the end of the loaded
        // list.
        onEditingExpressionChanged(name == null ? new ExpressionList() : BaseTokens.createVariable(name).getExpression());
    }

    protected void invalidateView() {
        // The cursor goes to the end of the entry: for 5 tokens, to position 5.
        pageHost.setCursorPosition(editingExpression.size());
        pageHost.showExpression(editingExpression);
    }

    /**
     * Unlike invalidateView, this leaves the cursor where the caller put it, and it also updates
     * the edited variable and the keyboard mode.
     */
    protected void refreshExpression() {
        notifyExpressionChanged();
        pageHost.showExpression(editingExpression);
        updateKeyboard();
    }

    /**
     * Hook for subclasses, run by clearAll after the entry is emptied; empty here.
     */
    protected void onReset() {
    }

    protected ToolbarType getToolbarType() {
        return ToolbarType.NONE;
    }

    /**
     * Reads the evaluation settings from the app context, so attach must have run.
     */
    protected EvaluateConfig createEvaluateConfig() {
        EvaluateConfig config = EvaluateConfig.fromContext(controller.getAppContext());
        if (decimalOutput) {
            config.withCalculateType(CalculateType.DECIMAL);
        }
        return config;
    }

    @Override
    public boolean onKeyPressed(View view) {
        // Only command keys act; any other view gives false. Otherwise the result is the key's
        // answer from performAction.
        if (view instanceof CommandKeyView) {
            return ((CommandKeyView) view).performAction(this);
        }
        return false;
    }

    @Override
    public boolean onCommandKeyPressed(View view, CommandHandler<Boolean, KeyboardListener> handler) {
        // The handler gets this editor as its listener, so it works on this editor's entry.
        return handler.handle(this, view);
    }

    @Override
    public void onEditingExpressionChanged(ExpressionList expression) {
        // The given list itself becomes the entry, and later edits change that list.
        editingExpression = expression;
        invalidateView();
    }

    /**
     * After a result the entry starts again: empty, or with Ans when the key continues the answer.
     */
    protected void startEntryAfterResult(KeyId first) {
        // Does nothing unless a result is shown, so typing in the middle of an entry never clears
        // it.
        if (inputState != InputState.EVAL_RESULT) {
            return;
        }
        inputState = InputState.NORMAL;
        editingExpression.clear();
        // Ans goes in first when the key's label is in CONTINUING, so + after a result gives Ans+;
        // a digit gets an empty entry and then the digit.
        if (CONTINUING.contains(first.getLabel())) {
            editingExpression.add(BaseTokens.createVariable("Ans"));
        }
        // The cursor sits after Ans, at 1, or at 0 for an empty entry.
        pageHost.setCursorPosition(editingExpression.size());
        pageHost.setEditable(true);
    }

    @Override
    public void insertKey(KeyId id) {
        insertKeys(id);
    }

    /**
     * Inserts at the cursor; a template's empty box on either side of the cursor is typed over.
     */
    @Override
    public boolean insertKeys(KeyId... keys) {
        // The page has shown the answer already; it stays in Ans.
        if (keys.length == 0 || keys[0] instanceof EvalResult && isResultShown()) {
            // && binds tighter than ||, so an empty key list stops here in every state.
            return false;
        }
        // Runs before the selection and cursor checks, so after a result the cursor already sits
        // at 0 or after Ans when the insertion point is read.
        startEntryAfterResult(keys[0]);
        if (selectionMode) {
            // A key typed on a selected cell replaces its content.
            selectionMode = false;
            // Only the content goes; the cursor moves to 0, so the keys land at the start of the
            // now empty entry.
            editingExpression.clear();
            pageHost.setCursorPosition(0);
        }
        // Clamped to the entry's length, so the index checks below stay in range.
        int cursor = Math.min(pageHost.getCursorPosition(), editingExpression.size());
        // A box just after the cursor is taken before one just before it, and at most one box is
        // removed. With [f(, □, )] and the cursor at 1, the □ at index 1 goes; with the cursor at
        // 2, the same □ goes and the cursor drops to 1.
        if (cursor < editingExpression.size()
                && editingExpression.get(cursor).getLabel().equals(KeyFactory.PLACEHOLDER)) {
            editingExpression.remove(cursor);
        } else if (cursor > 0 && editingExpression.get(cursor - 1).getLabel().equals(KeyFactory.PLACEHOLDER)) {
            editingExpression.remove(--cursor);
        }
        editingExpression.addAll(cursor, Arrays.asList(keys));
        // The cursor lands after the inserted keys unless they hold a box; then it rests on the
        // first box. insertCall with 2 arguments at cursor 0 inserts [f(, □, separator, □, )], and
        // the cursor goes to 1, on the first □.
        int position = cursor + keys.length;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].getLabel().equals(KeyFactory.PLACEHOLDER)) {
                position = cursor + i;
                break;
            }
        }
        pageHost.setCursorPosition(position);
        refreshExpression();
        // Returns false whatever was inserted.
        return false;
    }

    @Override
    public void insert(KeyId id) {
        // A function whose label lacks its own ( gets an opening bracket token after it; a label
        // that already ends in ( is inserted alone.
        if (id instanceof FunctionToken && !id.getLabel().endsWith("(")) {
            insertKeys(id, BracketTokens.openBracket());
        } else {
            insertKey(id);
        }
    }

    /**
     * Each call makes a new token from a display label and the text given to the engine, such as ×
     * with *.
     */
    private void insertText(String label, String engineText) {
        insertKey(new KeyId(label, engineText));
    }

    /**
     * The ( is part of the function's label, so no separate bracket token is made.
     */
    private void insertFunction(String label, String name) {
        insertKey(FunctionFactory.createLabeledFunction(label + "(", name));
    }

    /**
     * Inserts name( □, □, … ) with the cursor on the first box.
     */
    protected boolean insertCall(String label, String name, int arguments) {
        // Room for the function, then one box and one separator or closing bracket per argument: 3
        // arguments give 7 keys, f( □ , □ , □ ). With 0 arguments only the function is inserted,
        // with no closing bracket.
        KeyId[] keys = new KeyId[arguments * 2 + 1];
        keys[0] = FunctionFactory.createLabeledFunction(label + "(", name);
        for (int i = 0; i < arguments; i++) {
            keys[i * 2 + 1] = KeyFactory.createPlaceholder();
            keys[i * 2 + 2] = i < arguments - 1 ? SeparatorKeys.createSeparator() : BracketTokens.closeBracket();
        }
        return insertKeys(keys);
    }

    @Override
    public boolean moveLeft() {
        return moveCursor(-1);
    }

    @Override
    public boolean moveRight() {
        return moveCursor(1);
    }

    /**
     * Moves one visible place: past the tokens that show nothing and one that shows, then into a box
     * whose hidden bracket stands next to the cursor (a closing one to the left, an opening one to the
     * right).
     */
    private boolean moveCursor(int direction) {
        int cursor = pageHost.getCursorPosition();
        // side picks the token being crossed: the one before the cursor when going left, the one
        // at the cursor when going right.
        int side = direction < 0 ? -1 : 0;
        String bracket = direction < 0 ? ")" : "(";
        EvaluateConfig config = EvaluateConfig.create();
        boolean crossed = false;
        // Tokens with an empty label are hidden and are passed freely until a visible token has
        // been crossed. After that, only hidden brackets facing the move are crossed. Going right
        // over x, a hidden (, 5 from position 0 stops at 2, between the bracket and 5.
        while (cursor + side >= 0 && cursor + side < editingExpression.size()) {
            KeyId token = editingExpression.get(cursor + side);
            boolean hidden = token.getLabel().isEmpty();
            if (crossed && !(hidden && token.toEngineText(config).equals(bracket))) {
                break;
            }
            crossed |= !hidden;
            cursor += direction;
        }
        // Redraws only when the cursor moved; returns true even at either end of the entry.
        if (cursor != pageHost.getCursorPosition()) {
            pageHost.setCursorPosition(cursor);
            pageHost.showExpression(editingExpression);
        }
        return true;
    }

    @Override
    public boolean moveUp() {
        // Returns false; this editor has no lines to move between.
        return false;
    }

    @Override
    public boolean moveDown() {
        return false;
    }

    @Override
    public boolean onBack() {
        // The host decides what BACK does.
        return pageHost.handleBack();
    }

    @Override
    public boolean insertRootTemplate() {
        // The root function and a group holding two boxed arguments split by a separator; the
        // cursor ends on the first box, three keys after the insertion point.
        return insertKeys(FunctionFactory.createRootFunction(), BlockFactory.openGroup(),
                BlockFactory.openArgument(), KeyFactory.createPlaceholder(), BlockFactory.closeArgument(),
                SeparatorKeys.createSeparator(),
                BlockFactory.openArgument(), KeyFactory.createPlaceholder(), BlockFactory.closeArgument(),
                BlockFactory.closeGroup());
    }

    /**
     * A rows × columns matrix of empty boxes.
     */
    public void insertMatrix(int rows, int columns) {
        // Builds an outer [, then for each row a [ followed by box and separator pairs, closed by
        // ]; every bracket comes from openBracket. 2 × 2 gives [ [ □ , □ ] [ □ , □ ] ], 12 keys,
        // with the cursor on the first box. With 0 rows only [ ] is inserted, and the cursor goes
        // after it.
        ExpressionList keys = new ExpressionList();
        keys.add(BlockFactory.openBracket("["));
        for (int row = 0; row < rows; row++) {
            keys.add(BlockFactory.openBracket("["));
            for (int column = 0; column < columns; column++) {
                keys.add(KeyFactory.createPlaceholder());
                keys.add(column < columns - 1 ? SeparatorKeys.createSeparator() : BlockFactory.openBracket("]"));
            }
        }
        keys.add(BlockFactory.openBracket("]"));
        insertKeys(keys.toArray(new KeyId[0]));
    }

    @Override
    public void insertZero() {
        insertText("0", "0");
    }

    @Override
    public void insertOne() {
        insertText("1", "1");
    }

    @Override
    public void insertTwo() {
        insertText("2", "2");
    }

    @Override
    public void insertThree() {
        insertText("3", "3");
    }

    @Override
    public void insertFour() {
        insertText("4", "4");
    }

    @Override
    public void insertFive() {
        insertText("5", "5");
    }

    @Override
    public void insertSix() {
        insertText("6", "6");
    }

    @Override
    public void insertSeven() {
        insertText("7", "7");
    }

    @Override
    public void insertEight() {
        insertText("8", "8");
    }

    @Override
    public void insertNine() {
        insertText("9", "9");
    }

    @Override
    public void insertDecimalPoint() {
        insertText(".", ".");
    }

    @Override
    public void insertAdd() {
        insertText("+", "+");
    }

    @Override
    public void insertSubtract() {
        insertText("−", "-");
    }

    @Override
    public void insertMultiply() {
        insertText("×", "*");
    }

    @Override
    public void insertDivision() {
        insertText("÷", "/");
    }

    @Override
    public void insertNegate() {
        insertText("⁻", "-");
    }

    @Override
    public void openParenthesis() {
        insertKey(BracketTokens.openBracket());
    }

    @Override
    public void insertClosingParenthesis() {
        insertKey(BracketTokens.closeBracket());
    }

    @Override
    public void comma() {
        insertKey(SeparatorKeys.createSeparator());
    }

    @Override
    public void commaShift() {
        insertText("ᴇ", "*10^");
    }

    @Override
    public void sin() {
        insertFunction("sin", "Sin");
    }

    @Override
    public void sinShift() {
        insertFunction("sin⁻¹", "ArcSin");
    }

    @Override
    public void cos() {
        insertFunction("cos", "Cos");
    }

    @Override
    public void cosShift() {
        insertFunction("cos⁻¹", "ArcCos");
    }

    @Override
    public void tan() {
        insertFunction("tan", "Tan");
    }

    @Override
    public void tanShift() {
        insertFunction("tan⁻¹", "ArcTan");
    }

    @Override
    public void power() {
        insertText("^", "^");
    }

    @Override
    public void powerShift() {
        insertText("π", "Pi");
    }

    @Override
    public void square() {
        insertText("²", "^2");
    }

    @Override
    public void squareShift() {
        insertFunction("√", "Sqrt");
    }

    @Override
    public boolean reciprocal() {
        insertText("⁻¹", "^(-1)");
        return false;
    }

    @Override
    public void insertLog10() {
        insertFunction("log", "Log10");
    }

    @Override
    public void shiftLog10() {
        insertText("10^(", "10^(");
    }

    @Override
    public void insertLn() {
        insertFunction("ln", "Log");
    }

    @Override
    public void shiftLn() {
        insertText("e^(", "E^(");
    }

    @Override
    public void shiftDivision() {
        insertText("e", "E");
    }

    @Override
    public boolean decimalShift() {
        insertText("i", "I");
        return false;
    }

    @Override
    public void alphaDecimal() {
        insertText(":", ";");
    }

    @Override
    public void negateShift() {
        insertKey(BaseTokens.createVariable("Ans"));
    }

    @Override
    public boolean storeShift() {
        // Inserts nothing itself; the flag waits for the next variable key, and clearAll drops it.
        replaceOnInsert.set(true);
        return false;
    }

    /**
     * Deletes the token before the cursor, with the template tokens linked to it.
     */
    @Override
    public void deleteEntry() {
        // Clamped the same way as in insertKeys; with the cursor at 0, or an empty entry, nothing
        // is deleted.
        int cursor = Math.min(pageHost.getCursorPosition(), editingExpression.size());
        if (cursor == 0) {
            return;
        }
        KeyId removed = editingExpression.remove(cursor - 1);
        cursor--;
        // Each linked token still present is removed too, found by indexOf. The cursor steps back
        // once for each one that stood before it. Deleting ) at the end of [f(, 2, )] with f(
        // linked removes index 2, then f( at 0, leaving [2] with the cursor at 1.
        for (KeyId linked : removed.getLinks()) {
            int index = editingExpression.indexOf(linked);
            if (index >= 0) {
                editingExpression.remove(index);
                if (index < cursor) {
                    cursor--;
                }
            }
        }
        pageHost.setCursorPosition(cursor);
        refreshExpression();
    }

    /**
     * CLEAR empties the entry; on an empty entry it clears the screen.
     */
    @Override
    public void clear() {
        // A blank entry or a shown result also clears the screen through the host; the entry and
        // the input state are reset in every case.
        if (editingExpression.isEmpty() || isResultShown()) {
            pageHost.handleClear();
        }
        clearAll();
    }

    @Override
    public void shift() {
        // SHIFT replaces any ALPHA mode, but an A-LOCK flag stays set.
        keyMode = KeyMode.SHIFT;
    }

    /**
     * ALPHA in alpha mode leaves it, and the A-LOCK with it.
     */
    @Override
    public void alpha() {
        if (keyMode == KeyMode.ALPHA) {
            resetModifiers();
        } else {
            keyMode = KeyMode.ALPHA;
        }
    }

    /**
     * A-LOCK: ALPHA stays on after each letter.
     */
    @Override
    public void alphaShift() {
        keyMode = KeyMode.ALPHA;
        alphaLock.set(true);
    }

    protected boolean isDecimalOutput() {
        return decimalOutput;
    }

    /**
     * S⇔D: results switch between exact and decimal form.
     */
    @Override
    public void zoom() {
        // Only flips the flag; results already on screen are not redone here.
        decimalOutput = !decimalOutput;
    }

    @Override
    public void alphaZoom() {
        // Shows the size picker; its boolean result is dropped.
        showMatrixSizePicker();
    }

    /**
     * DRG: the angle unit moves on from radian to degree to gradian.
     */
    @Override
    public void graphWindow() {
        AngleUnit[] units = AngleUnit.values();
        // The next unit in AngleUnit's declared order, wrapping from the last to the first: with 3
        // units, index 2 goes to 0. The current unit comes from the saved settings, through
        // createEvaluateConfig.
        AngleUnit next = units[(createEvaluateConfig().getAngleUnit().ordinal() + 1) % units.length];
        Context context = controller.getAppContext();
        // Written with apply, so the save happens in the background; this editor keeps no copy of
        // the unit.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_angle_unit), next.name()).apply();
    }

    /**
     * CONV: the value before it as a fraction.
     */
    @Override
    public void conversion() {
        insertText("►Frac", "//Rationalize");
    }

    /**
     * CONST: the degree sign, which makes a number an angle in degrees.
     */
    @Override
    public void conversionShift() {
        insertText("°", "Degree");
    }

    @Override
    public boolean insertMixedFraction() {
        // Three boxes with the cursor on the first; the result is insertKeys' answer, which is
        // false.
        return insertCall("Un/d", "MixedFraction", 3);
    }

    @Override
    public void insertIntegral() {
        insertCall("fnInt", "fnInt", 4);
    }

    @Override
    public void insertSummation() {
        insertCall("Σ", "Summation", 4);
    }

    @Override
    public void insertPermutation() {
        insertText(" nPr ", "~Permutation~");
    }

    @Override
    public void insertCombination() {
        insertText(" nCr ", "~Binomial~");
    }

    @Override
    public boolean insertFactorial() {
        insertText("!", "!");
        return false;
    }

    @Override
    public boolean insertLogBase() {
        return insertCall("logBASE", "LogBase", 2);
    }

    @Override
    public boolean insertAbs() {
        insertFunction("abs", "Abs");
        return false;
    }

    @Override
    public void insertCube() {
        insertText("³", "^3");
    }

    @Override
    public void insertCubeRoot() {
        insertFunction("³√", "CubeRoot");
    }

    @Override
    public void insertLcm() {
        insertFunction("lcm", "LCM");
    }

    @Override
    public void insertGcd() {
        insertFunction("gcd", "GCD");
    }

    @Override
    public void insertConjugate() {
        insertFunction("conj", "Conjugate");
    }

    @Override
    public void insertRealPart() {
        insertFunction("real", "Re");
    }

    @Override
    public void insertImaginaryPart() {
        insertFunction("imag", "Im");
    }

    @Override
    public void insertRandom() {
        // One token whose engine text already holds the empty call, so no bracket token follows
        // it.
        insertText("rand", "RandomReal()");
    }

    @Override
    public void insertSum() {
        insertFunction("sum", "Total");
    }

    @Override
    public void insertProduct() {
        insertFunction("prod", "ListProduct");
    }
}
