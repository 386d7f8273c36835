/*
 * Keypad editor that turns key presses into edits of the current expression list and routes them
 * to pages, menus, evaluation and graphing. Every key press first passes through handleClick,
 * which in selection mode may leave that mode or restore editable normal input. The press then
 * either runs a CommandKeyView's action or falls through to the base editor, and both paths finish
 * by updating the keyboard. Template inserters build groups of linked tokens, splice them into
 * editingExpression at the cursor and move the cursor to a fixed offset just past a placeholder.
 * evaluate hands editingExpression and createEvaluateConfig to the controller, whose callback
 * shows, saves, loads and inserts the result. exportTable builds equations through the current
 * GraphMode and passes them to the controller to show.
 */
package ti84.ui;

import android.annotation.SuppressLint;
import android.view.View;

import casio.engine.command.handler.CommandHandler;
import casio.evaluate.config.AngleUnit;
import casio.evaluate.config.EvaluateConfig;
import casio.calc.engine.result.EvalResult;
import casio.calc.engine.task.Evaluator;
import casio.calc.engine.task.InputHandler;
import casio.calc.tokens.block.Block;
import casio.calc.tokens.block.BlockFactory;
import casio.calc.tokens.expression.ExpressionFactory;
import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.key.KeyFactory;
import casio.calc.tokens.key.KeyId;
import casio.calc.tokens.key.SeparatorKeys;
import casio.calc.tokens.key.SpecialKeyId;
import casio.calc.tokens.matrix.MatrixToken;
import casio.calc.tokens.variable.BaseTokens;
import casio.calc.tokens.variable.Token;
import casio.calc.util.CursorHelper;
import casio.calc.util.KeyChecks;
import casio.data.structure.ExpressionList;
import casio.graph.context.DefaultGraphContext;
import casio.graph.context.GraphContext;
import casio.graph.equation.GraphEquation;
import casio.settings.GraphSettings;
import casio.settings.SettingsSnapshot;
import casio.view.dialog.PositionPicker;
import casio.view.keyboard.BaseEditor;
import casio.view.keyboard.KeyboardListener;
import casio.view.state.InputState;
import casio.view.toolbar.ToolbarType;
import casio.view.toolbar.Toolbars;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyMode;

import com.duy.common.utils.DLog;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.List;

import ti84.Ti84Commands;
import ti84.graphing.GraphMode;
import ti84.menu.builder.AngleMenuBuilder;
import ti84.menu.builder.CalcMenu;
import ti84.menu.builder.DistrMenuBuilder;
import ti84.menu.builder.EmptyMenu;
import ti84.menu.builder.EmptyMenuBuilder;
import ti84.menu.builder.HyperbolicMenuBuilder;
import ti84.menu.builder.ListMathMenu;
import ti84.menu.builder.NamesMathMenu;
import ti84.menu.builder.NumberMathMenu;
import ti84.menu.builder.FuncMenu;
import ti84.menu.builder.TestLogicMenu;

public class KeypadEditor extends BaseEditor<Ti84Commands.PageHost, Ti84Commands.ExportTarget>
        implements EditorActions {
    /**
     * Input task that releaseInputHandler cancels before each evaluation and on back; it is null
     * when none is pending.
     */
    private InputHandler inputHandler;

    /**
     * Outside selection mode this does nothing. In selection mode, an operator key leaves
     * selection mode unless a result is shown. Any key that isFunctionKey accepts restores
     * editable normal input. It returns false on every path, so callers always continue with their
     * normal key handling.
     */
    private boolean handleClick(View view) {
        if (!isSelectionMode()) {
            return false;
        }
        if (isOperatorButton(view.getId())) {
            exitSelectionMode();
        }
        if (isFunctionKey(view)) {
            getPageHost().setEditable(true);
            setInputState(InputState.NORMAL);
        }
        return false;
    }

    /**
     * The arithmetic, negation and power buttons count as operators only while no result is
     * displayed.
     */
    private boolean isOperatorButton(int id) {
        switch (id) {
            case R.id.btn_add:
            case R.id.btn_subtract:
            case R.id.btn_multiply:
            case R.id.btn_divied:
            case R.id.btn_neg:
            case R.id.btn_power:
                return !isResultShown();
        }
        return false;
    }


    private void showNormalMode() {
        getPageHost().setEditable(true);
        setInputState(InputState.NORMAL);
    }

    private GraphMode getGraphMode() {
        return controller.getSettings().getGraphMode();
    }


    /**
     * Hides the progress display before cancelling, and clears the field so a second call does
     * nothing.
     */
    private void releaseInputHandler() {
        if (inputHandler != null) {
            pageHost.hideProgress();
            inputHandler.cancel();
            inputHandler = null;
        }
    }

    /**
     * Both matrix checks require the matrix editor page and differ only in selection mode, so at
     * most one of them is true at a time.
     */
    private boolean isInMatrixEditor() {
        return isSelectionMode() && getPageHost().getPageType().equals(Ti84Commands.PageType.MATRIX_EDITOR);
    }

    private boolean isOutsideMatrixEditor() {
        return !isSelectionMode() && getPageHost().getPageType().equals(Ti84Commands.PageType.MATRIX_EDITOR);
    }

    private boolean isInGraphDataEditor() {
        return getPageHost().getPageType().equals(Ti84Commands.PageType.GRAPH_DATA_EDITOR);
    }


    /**
     * Moves the operand just before the cursor into a two-argument root template. If the
     * expression is empty, the base editor inserts its own template instead.
     */
    @Override
    public boolean insertRootTemplate() {
        // Emptiness is tested after this call, so whatever startEntryAfterResult does to
        // editingExpression decides which branch runs.
        startEntryAfterResult(FunctionFactory.createRootFunction());
        if (editingExpression.isEmpty()) {
            super.insertRootTemplate();
            return false;
        }
        int cursor = getPageHost().getCursorPosition();
        // The operand runs from the token start found by CursorHelper up to the cursor; for
        // example, cursor 5 and start 2 move three tokens.
        int start = CursorHelper.findTokenStart(editingExpression, cursor);


        // move the tokens before the cursor into the new template
        ExpressionList list = new ExpressionList();
        int range = cursor - start;
        for (int i = 0; i < range; i++) {
            // Each removal at the same index shifts later tokens left, so the operand tokens come
            // out in their original order.
            list.add(editingExpression.remove(start));
        }


        Block radicalContent = BlockFactory.openGroup();
        ExpressionList expressionTokens = new ExpressionList();
        boolean empty = list.isEmpty();
        // With no operand, a placeholder takes its place and is linked to the group, so the first
        // argument still has a slot to type into.
        if (empty) {
            KeyId zero = KeyFactory.createPlaceholder();
            list.add(zero);
            radicalContent.link(zero);
        }

        // Layout: root function, group, the first argument holding the operand, a separator, a
        // second argument with a placeholder, then the group close.
        expressionTokens.append(FunctionFactory.createRootFunction())
                .append(radicalContent)
                .append(BlockFactory.openArgument())
                .appendAll(list)
                .append(BlockFactory.closeArgument())
                .append(SeparatorKeys.createSeparator())

                .append(BlockFactory.openArgument())
                .append(KeyFactory.createPlaceholder())
                .append(BlockFactory.closeArgument())

                .append(BlockFactory.closeGroup());

        // Every template token except the operand tokens is linked to the group. A placeholder
        // added for an empty operand is in the operand list, so it is skipped here because it was
        // linked above.
        for (KeyId r : expressionTokens) {
            if (list.indexOf(r) < 0) {
                radicalContent.link(r);
            }
        }
        editingExpression.insertAll(start, expressionTokens);
        // Offsets count from start: root, group, open argument, operand, close argument,
        // separator, open argument, placeholder. With an empty operand the cursor lands at start +
        // 4, just past the first placeholder. With three moved tokens it lands at start + 3 + 3 +
        // 4 = start + 10, just past the second placeholder.
        if (empty) {
            pageHost.setCursorPosition(start + 4);
        } else {
            pageHost.setCursorPosition(start + 3 + list.size() + 1 + 1 + 1 + 1);
        }

        refreshExpression();
        return false;
    }

    @Override
    public void onEditingExpressionChanged(ExpressionList refEditingExpression) {
        setEditingExpression(refEditingExpression);
    }

    /**
     * For special keys, and for digits other than the decimal point, exitSelectionMode is called
     * when selection mode is off and the expression is empty; then the base editor inserts the
     * key.
     */
    @Override
    public void insertKey(KeyId id) {
        if (id instanceof SpecialKeyId) {
            if (!isSelectionMode() && editingExpression.isEmpty()) {
                exitSelectionMode();
            }
        } else {
            if (KeyChecks.isNumeric(id) && !KeyChecks.isDecimalPoint(id)) {
                if (!isSelectionMode() && editingExpression.isEmpty()) {
                    exitSelectionMode();
                }
            }
        }
        super.insertKey(id);
    }

    /**
     * When replaceOnInsert is set, it is cleared and the item's expression tokens go through
     * insertKeys, with an empty expression passing an empty array. Otherwise the item itself is
     * inserted as a single key.
     */
    @Override
    public void insertItem(Token item) {
        if (replaceOnInsert.get()) {
            replaceOnInsert.set(false);
            ExpressionList expressionTokens = item.getExpression();
            if (expressionTokens.isEmpty()) {
                insertKeys(new KeyId[]{});
            } else {
                insertKeys(expressionTokens.toArray(new KeyId[0]));
            }
        } else {
            insertKey(item);
        }
    }

    /**
     * In the matrix editor with selection on, this only returns to normal input. Outside
     * selection, an empty expression goes back to the previous page. Otherwise any pending input
     * task is released and the controller evaluates the expression, reporting through the
     * callback.
     */
    @Override
    public boolean evaluate() {
        if (isInMatrixEditor()) {
            showNormalMode();
            return false;
        }
        if (isOutsideMatrixEditor() && editingExpression.isEmpty()) {
            getPageHost().returnToPrevious();
            return true;
        }
        releaseInputHandler();
        Evaluator.Callback callback = new Evaluator.Callback() {
            @Override
            public void onSuccess(EvalResult result) {
                getPageHost().setResult(result);
                getPageHost().refresh();
                getPageHost().hideProgress();
                getPageHost().setEditable(false);
                setInputState(InputState.EVAL_RESULT);
                saveAnswer(result);
                loadItem(result);
                insertItem(result);
                getPageHost().returnToPrevious();
            }

            @Override
            public void onError(Exception e) {
                getPageHost().hideProgress();
                getPageHost().refresh();
                getErrorHandler().showError(e);
            }
        };
        controller.evaluate(editingExpression, callback, createEvaluateConfig());
        return true;
    }

    @Override
    public boolean onKeyPressed(View view) {
        if (handleClick(view)) {
            updateKeyboard();
            return true;
        }
        // If a command key's action declines, modifiers are reset unless alpha lock is on and the
        // key mode is ALPHA, so a locked alpha survives consecutive presses.
        if (view instanceof CommandKeyView) {
            if (!((CommandKeyView) view).performAction(this)) {
                if (!alphaLock.get() || !getKeyMode().equals(KeyMode.ALPHA)) {
                    resetModifiers();
                }
            }
        } else {
            super.onKeyPressed(view);
        }
        updateKeyboard();
        return false;
    }

    @Override
    public boolean onCommandKeyPressed(View view, CommandHandler<Boolean, KeyboardListener> commandHandler) {
        if (handleClick(view)) {
            updateKeyboard();
            return true;
        }
        // Same flow as onKeyPressed, except that the handler decides whether the press was
        // accepted.
        Boolean isAccept = commandHandler.handle(this, view);
        if (!isAccept) {
            if (!alphaLock.get() || !getKeyMode().equals(KeyMode.ALPHA)) {
                resetModifiers();
            }
        }
        updateKeyboard();
        return false;
    }

    @Override
    public boolean insertKeys(KeyId... keys) {
        // Only the first key is checked: when it is special, selection mode is off and the
        // expression is empty, selection mode is exited before the base insert.
        if (keys.length >= 1) {
            if (keys[0] instanceof SpecialKeyId && !isSelectionMode() && editingExpression.isEmpty()) {
                exitSelectionMode();
            }
        }
        return super.insertKeys(keys);
    }

    @Override
    public void insertFractionTemplate() {
        // The container is linked to the opening parenthesis, and the parenthesis to both the
        // container and the placeholder.
        KeyId fraction = FunctionFactory.createFunctionContainer();
        KeyId numerator = BlockFactory.openParenthesis();
        KeyId division = KeyFactory.createPlaceholder();
        fraction.link(numerator);
        numerator.link(fraction, division);

        // In extended input mode, a closing block is also linked to the parenthesis and inserted
        // after the placeholder.
        if (controller.getSettings().isExtendedInput()) {
            Block denominator = BlockFactory.createClosingBlock();
            numerator.link(denominator);
            insertKeys(fraction, numerator, division, denominator);
        } else {
            insertKeys(fraction, numerator, division);
        }
    }

    @Override
    public void clearEntry() {
        // Delegates to insertKeys with no keys; clearAllEntries makes the identical call.
        insertKeys(new KeyId[0]);
    }


    @Override
    public void showCatalog() {
        insertKey(ExpressionFactory.createCatalogToken());
    }

    @Override
    public void resetEditor() {
        clearAll();
    }

    @Override
    public boolean insertByGraphMode() {
        // Inserts the graph variable for the current mode, built the same way as that mode's
        // createDefaults. Any other mode inserts nothing, and every path returns false.
        GraphMode mode = controller.getSettings().getGraphMode();
        Token token;
        switch (mode) {
            case FUNCTION:
                token = BaseTokens.defaultVariable();
                break;
            case PARAMETRIC:
            case POLAR:
                token = BaseTokens.createVariable("");
                break;
            default:
                return false;
        }
        insertKey(token);
        return false;
    }

    @Override
    public void exportTable() {
        GraphMode mode = getGraphMode();
        // copy() is called on the editor's config before the JCM engine, radian angles and graph
        // variables are set for the graphing call.
        EvaluateConfig config = createEvaluateConfig().copy();
        config.setEngine(EvaluateConfig.EngineType.JCM);
        config.withAngleUnit(AngleUnit.RADIAN);
        config.withVariables("", "", "");
        SettingsSnapshot settingsSnapshot = controller.getSettings();
        GraphContext context;
        // The graph context held by GraphSettings is used when available; otherwise a new
        // DefaultGraphContext is created.
        if (settingsSnapshot instanceof GraphSettings) {
            context = ((GraphSettings) settingsSnapshot).getGraphContext();
        } else {
            context = new DefaultGraphContext();
        }

        // Failures from building or showing the equations, including formatting errors that
        // PARAMETRIC and POLAR let through, are printed and shown to the user instead of
        // propagating.
        try {
            ArrayList<GraphEquation> entries = mode.buildEquations(context, config, settingsSnapshot);
            controller.showGraph(entries, "Ti84.xml");
        } catch (Exception e) {
            e.printStackTrace();
            getErrorHandler().showError(e);
        }
    }

    @Override
    public void openGraphDataEditor() {
        getPageHost().showPage(Ti84Commands.PageType.GRAPH_DATA_EDITOR);
    }

    @Override
    protected ToolbarType getToolbarType() {
        return Toolbars.KEYPAD;
    }

    @Override
    public boolean moveLeft() {
        // Arrow keys first go to the page while the matrix editor is in selection mode; the base
        // editor moves the cursor only if the page reports no move. The same holds for the other
        // three arrows below.
        if (isInMatrixEditor() && getPageHost().moveLeft()) {
            return true;
        }
        return super.moveLeft();
    }

    @Override
    public boolean moveRight() {
        if (isInMatrixEditor() && getPageHost().moveRight()) {
            return true;
        }
        return super.moveRight();
    }

    @Override
    public boolean moveUp() {
        if (isInMatrixEditor() && getPageHost().moveUp()) {
            return true;
        }
        // Up and down are also offered to the page in the graph data editor, whatever the
        // selection mode.
        if (isInGraphDataEditor() && getPageHost().moveUp()) {
            return true;
        }
        return super.moveUp();
    }

    @Override
    public boolean moveDown() {
        if (isInMatrixEditor() && getPageHost().moveDown()) {
            return true;
        }
        if (isInGraphDataEditor() && getPageHost().moveDown()) {
            return true;
        }
        return super.moveDown();
    }

    @Override
    public boolean onBack() {
        // Cancels any pending input task before the base editor handles back.
        releaseInputHandler();
        return super.onBack();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void refreshExpression() {
        notifyExpressionChanged();
        getPageHost().showExpression(editingExpression);
        updateKeyboard();
    }

    @Override
    public void dismiss() {
        controller.hide();
    }

    /**
     * Adopts the given list by reference as the editing expression, then resets modifiers and
     * invalidates the view; onEditingExpressionChanged routes here.
     */
    public void setEditingExpression(ExpressionList refEditingExpression) {
        if (DLog.ENABLED) {
            DLog.debug("Ti84KeyboardListener", "setEditingExpression() called with: refEditingExpression = [" + refEditingExpression + "]");
        }
        editingExpression = refEditingExpression;
        resetModifiers();
        invalidateView();
    }

    /**
     * Only a matrix item has an effect: when its first token is a MatrixToken, that token is
     * opened on the page. Empty or non-matrix items are ignored.
     */
    @Override
    public void loadItem(Token item) {
        ExpressionList expressionTokens = item.getExpression();
        if (expressionTokens.isEmpty()) {
            return;
        }
        if (expressionTokens.first() instanceof MatrixToken) {
            MatrixToken token = (MatrixToken) expressionTokens.first();
            getPageHost().openMatrix(token);
        }
    }

    /**
     * Builds the function, an opening block, three bracketed placeholders with separators between
     * them, and a closing block; every token except the opening block is linked to it.
     */
    @Override
    public boolean insertThreeArgumentTemplate() {
        ExpressionList list = new ExpressionList();
        list.add(FunctionFactory.createThreeArgumentFunction());

        Block numerator = BlockFactory.openBlock(true);
        list.add(numerator);
        list.add(BlockFactory.openArgument());
        list.add(KeyFactory.createPlaceholder());
        list.add(BlockFactory.closeArgument());
        list.add(SeparatorKeys.createSeparator());

        list.add(BlockFactory.openArgument());
        list.add(KeyFactory.createPlaceholder());
        list.add(BlockFactory.closeArgument());
        list.add(SeparatorKeys.createSeparator());

        list.add(BlockFactory.openArgument());
        list.add(KeyFactory.createPlaceholder());
        list.add(BlockFactory.closeArgument());
        list.add(BlockFactory.closeBlock(true));


        for (KeyId token : list) {
            if (numerator == token) continue;
            numerator.link(token);
        }

        // The function token goes to startEntryAfterResult before the cursor is read, so the
        // insertion point reflects any change that call makes.
        startEntryAfterResult(list.get(0));
        int cursor = pageHost.getCursorPosition();
        editingExpression.insertAll(cursor, list);


        // Offset 4 is just past the first placeholder: function at 0, block at 1, open argument at
        // 2, placeholder at 3.
        pageHost.setCursorPosition(cursor + 4);

        refreshExpression();
        return false;
    }

    @Override
    public void openHome() {
        getPageHost().showPage(Ti84Commands.PageType.HOME);
    }

    @Override
    public void clearAllEntries() {
        insertKeys(new KeyId[0]);
    }

    @Override
    public void close() {
        controller.finish();
    }

    @Override
    public void insertMatrixBrackets() {
        // Same linking as the fraction template, but with a square bracket as the opener, and the
        // closing block is added only in extended input mode.
        KeyId root = FunctionFactory.createFunctionContainer();
        KeyId bracket = BlockFactory.openBracket("[");
        KeyId number = KeyFactory.createPlaceholder();
        root.link(bracket);
        bracket.link(root, number);

        if (controller.getSettings().isExtendedInput()) {
            Block closingBracket = BlockFactory.createClosingBlock();
            bracket.link(closingBracket);
            insertKeys(root, bracket, number, closingBracket);
        } else {
            insertKeys(root, bracket, number);
        }
    }

    @Override
    public boolean showMatrixSizePicker() {
        // Shows a row and column picker preset to 3 by 3 and inserts a matrix of the chosen size
        // when a cell is selected.
        PositionPicker.Listener listener = new PositionPicker.Listener() {
            @Override
            public void onSelected(int row, int col) {
                KeypadEditor.this.insertMatrix(row, col);
            }
        };

        PositionPicker picker = PositionPicker.newInstance(listener, new int[]{3, 3});
        controller.showDialog(picker);
        return true;
    }

    @Override
    protected void onReset() {
        pageHost.resetCursor();
    }

    @Override
    protected EvaluateConfig createEvaluateConfig() {
        // Turns on complex mode for every evaluation. In the graph data editor it also passes each
        // name from the current mode's createDefaults to withVariables.
        EvaluateConfig config = super.createEvaluateConfig();
        config.withComplexMode(true);
        if (isInGraphDataEditor()) {
            List<Token> inputs = getGraphMode().createDefaults();
            for (Token token : inputs) {
                config.withVariables(token.getName());
            }
        }
        return config;
    }

    @Override
    public void showFunctionMenu(View view) {
        // A new menu object is built from the controller on every press and shown anchored to the
        // pressed view.
        new NamesMathMenu(controller).showPopup(this, view);
    }

    @Override
    public void showMathMenu(View view) {
        new ListMathMenu(controller).showPopup(this, view);
    }

    @Override
    public boolean showListMenu(View view) {
        new NumberMathMenu(controller).showPopup(this, view);
        return false;
    }

    @Override
    public boolean showMatrixMenu(View view) {
        new TestLogicMenu(controller).showPopup(this, view);
        return false;
    }

    @Override
    public void showDigitMenu(View view) {
        // The three FuncMenu popups differ only in the index 0, 1 or 2, while the remaining small
        // popups pass -1.
        new FuncMenu(controller).showSmallPopup(this, view, 0);
    }

    @Override
    public void showAlphaMenu(View view) {
        new FuncMenu(controller).showSmallPopup(this, view, 1);
    }

    @Override
    public void showTrigMenu(View view) {
        new FuncMenu(controller).showSmallPopup(this, view, 2);
    }

    @Override
    public void showPowerMenu(View view) {
        new HyperbolicMenuBuilder(controller).showSmallPopup(this, view, -1);
    }

    @Override
    public void showBaseMenu(View view) {
        new EmptyMenuBuilder(controller).showSmallPopup(this, view, -1);
    }

    @Override
    public void showTestMenu(View view) {
        new CalcMenu(controller).showSmallPopup(this, view, -1);
    }

    @Override
    public void showVarsMenu(View view) {
        new AngleMenuBuilder(controller).showSmallPopup(this, view, -1);
    }

    @Override
    public void showCharMenu(View view) {
        new DistrMenuBuilder(controller).showSmallPopup(this, view, -1);
    }

    @Override
    public void showMemoryMenu(View view) {
        new EmptyMenu(controller).showSmallPopup(this, view, -1);
    }


    /**
     * Tells handleClick whether to restore normal input. It is false for the arrow, math, shift
     * and alpha keys, and for equals on the matrix editor page; every other key gives true.
     */
    public boolean isFunctionKey(View view) {
        if (getPageHost().getPageType().equals(Ti84Commands.PageType.MATRIX_EDITOR)) {
            if (view.getId() == R.id.btn_equals) {
                return false;
            }
        }
        switch (view.getId()) {
            case R.id.btn_left:
            case R.id.btn_right:
            case R.id.btn_up:
            case R.id.btn_down:
            case R.id.btn_ti84_math:
            case R.id.btn_shift:
            case R.id.btn_alpha:
                return false;
        }
        return true;
    }
}
