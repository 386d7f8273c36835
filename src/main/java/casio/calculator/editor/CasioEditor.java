/*
 * Turns Casio key presses into edits of the entry, evaluations and stored values. A press comes in
 * through onKeyPressed or handleView, and handle maps the key's label to an action or to the token
 * it inserts; a key with no label is matched by its view id instead. RCL and STO only set a key
 * mode and a flag, and the next key press acts on them, so the two steps must come in that order.
 * Results go to the host through setResult, and the result of = also becomes Ans.
 */
package casio.calculator.editor;

import android.view.View;

import casio.calc.engine.result.EvalResult;
import casio.calc.tokens.block.BlockFactory;
import casio.calc.tokens.key.KeyFactory;
import casio.calc.tokens.key.KeyId;
import casio.calc.tokens.variable.BaseTokens;
import casio.calc.tokens.variable.Token;
import casio.calculator.CasioHost;
import casio.calculator.evaluate.DmsConverter;
import casio.calculator.evaluate.ExpressionEvaluator;
import casio.calculator.evaluate.helper.format.ExpressionFormatter;
import casio.calculator.token.bracket.BracketTokens;
import casio.core.input.keys.KeyIds;
import casio.data.structure.ExpressionList;
import casio.view.dialog.PositionPicker;
import casio.view.keyboard.BaseEditor;
import casio.view.state.InputState;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayView;

/**
 * The Casio calculator's editor: a key inserts what its label in the current mode says, = evaluates
 * with the PlainEvaluator, and the special keys (RCL, STO, °'", S⇔D, MODE and BASE for base-N …)
 * do what their labels say.
 */
public class CasioEditor extends BaseEditor<CasioHost, Object> {
    /**
     * PlainEvaluator turns the entry into the value text shown after =.
     */
    private final ExpressionEvaluator evaluator = new ExpressionEvaluator.PlainEvaluator();

    /**
     * After a key, the modifier stays only when the key says so; in STO mode a key stores the
     * answer in the variable of its ALPHA label.
     */
    @Override
    public boolean onKeyPressed(View view) {
        boolean keep;
        // In STO mode the pressed key names a variable, and that variable is set from Ans's stored
        // expression; a key whose ALPHA label gives no variable token stores nothing, yet still
        // ends the mode.
        if (getKeyMode() == KeyMode.STORE) {
            KeyId variable = KeyIds.token(KeyIds.label(KeyMode.ALPHA));
            keep = false;
            if (variable instanceof Token) {
                ((Token) variable).setExpression(new ExpressionList(BaseTokens.createVariable("Ans").getExpression()));
                // The result line reads Ans→ plus the variable's label, for example Ans→A, with
                // the stored value's text beside it.
                pageHost.setResult(new EvalResult(new ExpressionList().append(new KeyId("Ans→" + variable.getLabel(), "")),
                        DisplayView.text(((Token) variable).getExpression())));
            }
        } else {
            keep = super.onKeyPressed(view);
        }
        // Unless the key asked to keep it, the modifier is dropped, so SHIFT or ALPHA applies to
        // one key only.
        if (!keep) {
            resetModifiers();
        }
        updateKeyboard();
        return keep;
    }

    public void pressKeys(KeyId[] keys) {
        insertKeys(keys);
    }

    public void enterShiftMode() {
        handle(KeyIds.label(KeyMode.SHIFT), null);
    }

    public void enterAlphaMode() {
        handle(KeyIds.label(KeyMode.ALPHA), null);
    }

    /**
     * What the pressed key's label in the current mode says.
     */
    public boolean handleView(View root) {
        // In STO mode the key's normal label is read, since the store itself happens in
        // onKeyPressed.
        KeyMode mode = getKeyMode() == KeyMode.STORE ? KeyMode.NORMAL : getKeyMode();
        return handle(KeyIds.label(mode), root);
    }

    private boolean handle(String label, View key) {
        int id = key == null ? 0 : key.getId();
        // A key with no label in this mode falls back to its view id; a null key gives id 0, which
        // matches none of these.
        if (label == null) {
            if (id == R.id.btn_frac) {
                insertFractionTemplate();
            } else if (id == R.id.btn_sqrt) {
                squareShift();
            } else if (id == R.id.btn_left) {
                moveLeft();
            } else if (id == R.id.btn_right) {
                moveRight();
            }
            return false;
        }
        switch (label) {
            case "MODE":
            case "BASE":
                // Both MODE and BASE switch the host into base-N mode.
                pageHost.setBaseMode(true);
                return false;
            case "RCL":
                // RCL and STO return true as the keep value, since the key mode each one just set
                // must last until the next key.
                recallMemory();
                return true;
            case "STO":
                storeValue();
                return true;
            case "°'\"":
                convertDms();
                return false;
            case "S⇔D":
            case "a b/c⇔d/c":
                switchOutput();
                return false;
            case "Σ":
                insertSummation();
                return false;
            case "∏":
                insertProduct();
                return false;
            case "∫":
                insertIntegral();
                return false;
            case "d/dx":
                insertThreeArgumentTemplate();
                return false;
            case "DEL":
                deleteChar();
                return false;
            case "▲":
                return moveUp();
            case "▼":
                return moveDown();
            default:
                // Any other label inserts its token; a label with no token does nothing.
                KeyId token = KeyIds.token(label);
                if (token != null) {
                    insertKeys(token);
                }
                return false;
        }
    }

    @Override
    public boolean insertKeys(KeyId... keys) {
        // Right after RCL the flag is set, and a single variable token is replaced by its stored
        // tokens, so a recalled variable puts in its content rather than its name; getAndSet
        // clears the flag, so only that first insertion is affected.
        if (keys.length == 1 && keys[0] instanceof Token && replaceOnInsert.getAndSet(false)) {
            return super.insertKeys(((Token) keys[0]).getExpression().toArray(new KeyId[0]));
        }
        return super.insertKeys(keys);
    }

    /**
     * =: the entry's value through the evaluator, shown under the entry and kept as Ans.
     */
    public void evaluate() {
        try {
            // The entry is copied for the result, so later edits do not change the line already
            // shown.
            String value = evaluator.evaluate(editingExpression, createEvaluateConfig()).toString();
            EvalResult result = new EvalResult(editingExpression.copy(), value);
            pageHost.setResult(result);
            // Ans is saved only after the result is shown; an error skips both and leaves the
            // input state as it was.
            saveAnswer(result);
            setInputState(InputState.EVAL_RESULT);
        } catch (RuntimeException e) {
            getErrorHandler().showError(e);
        }
    }

    /**
     * °'": the entry's value in degrees, minutes and seconds.
     */
    public void convertDms() {
        try {
            // Unlike =, this result is not saved as Ans.
            ExpressionList entry = editingExpression.copy();
            String dms = new DmsConverter().convert(entry, new ExpressionFormatter<>(entry), createEvaluateConfig()).toString();
            pageHost.setResult(new EvalResult(entry, dms));
            setInputState(InputState.EVAL_RESULT);
        } catch (RuntimeException e) {
            getErrorHandler().showError(e);
        }
    }

    /**
     * S⇔D: the answer in the other form, exact or decimal.
     */
    public void switchOutput() {
        zoom();
        // When a result is already on screen it is worked out again, so the other form appears at
        // once.
        if (isResultShown()) {
            evaluate();
        }
    }

    public boolean isFractionMode() {
        return !isDecimalOutput();
    }

    public boolean canEvaluate() {
        return !editingExpression.isEmpty();
    }

    /**
     * SHIFT =: the entry with its sign changed.
     */
    public void toggleSign() {
        // Wraps the whole entry: 1+2 becomes -(1+2), and the cursor goes after the closing
        // bracket.
        editingExpression.add(0, new KeyId("-(", "-("));
        editingExpression.add(BracketTokens.closeBracket());
        pageHost.setCursorPosition(editingExpression.size());
        refreshExpression();
    }

    public void clearDisplay() {
        pageHost.handleClear();
    }

    public void clearInput() {
        clearAll();
    }

    public void deleteChar() {
        deleteEntry();
    }

    public boolean canMoveCursor() {
        return pageHost.getCursorPosition() < editingExpression.size();
    }

    public void moveCursorRight() {
        moveRight();
    }

    /**
     * RCL: the key of a variable next puts the variable's content.
     */
    public void recallMemory() {
        // The flag makes the next single variable inserted put in its content, and ALPHA mode
        // makes the next key use its ALPHA label.
        replaceOnInsert.set(true);
        setKeyMode(KeyMode.ALPHA);
    }

    public void storeValue() {
        // onKeyPressed does the storing on the next key.
        setKeyMode(KeyMode.STORE);
    }

    public boolean isStoreAllowed() {
        return isResultShown();
    }

    public boolean canInsertOperator() {
        return !editingExpression.isEmpty();
    }

    public void resetResult() {
        setInputState(InputState.NORMAL);
    }

    public boolean isVariableAllowed() {
        return true;
    }

    public boolean isShiftEnabled() {
        return getKeyMode() == KeyMode.SHIFT;
    }

    public boolean isAlphaInputAllowed() {
        return true;
    }

    public boolean toggleEdit() {
        // Flips between showing the result and editing; the return is always false.
        setInputState(isResultShown() ? InputState.NORMAL : InputState.EVAL_RESULT);
        return false;
    }

    public void cancelEdit() {
        clearAll();
    }

    public void insertFunction() {
        pressKeys(new KeyId[]{KeyIds.primary()});
    }

    public void insertConstant() {
        enterShiftMode();
    }

    public void insertPower() {
        power();
    }

    public void insertRoot() {
        insertRootTemplate();
    }

    @Override
    public void insertFractionTemplate() {
        // Seven tokens, (□)÷(□), so each box is a bracketed operand and the bar is sent to Symja
        // as /.
        insertKeys(BlockFactory.openParenthesis(), KeyFactory.createPlaceholder(), BracketTokens.closeBracket(),
                new KeyId("÷", "/"), BlockFactory.openParenthesis(), KeyFactory.createPlaceholder(),
                BracketTokens.closeBracket());
    }

    @Override
    public boolean insertThreeArgumentTemplate() {
        // Shown as d/dx and written for Symja as nDeriv with three arguments.
        return insertCall("d/dx", "nDeriv", 3);
    }

    @Override
    public boolean showMatrixSizePicker() {
        controller.showDialog(PositionPicker.newInstance(new PositionPicker.Listener() {
            @Override
            public void onSelected(int row, int col) {
                insertMatrix(row, col);
            }
        }, new int[]{2, 2}));
        // Returns true once the picker is shown; the matrix is inserted only when a size is
        // picked.
        return true;
    }
}
