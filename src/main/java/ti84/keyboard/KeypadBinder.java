/*
 * Turns an inflated keypad layout into working calculator keys. Each private bind method finds one
 * button by id, attaches up to three KeyCommands for the NORMAL, SHIFT and ALPHA modes, and
 * registers the button with the base binder. bindAllKeys feeds every keypad id through bindKey,
 * whose switch picks the matching bind method. Adding a key therefore takes a new bind method, a
 * switch case and a bindAllKeys call. Handlers look up controller() only when the key is pressed,
 * then forward to an EditorActions method or insert a token. A layout that lacks a button leaves
 * that key unbound.
 */
package ti84.keyboard;

import android.view.View;

import androidx.fragment.app.Fragment;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.app.keyboard.binder.KeyBinderBase;
import casio.engine.command.handler.CommandHandler;
import casio.calc.tokens.key.KeyId;
import casio.editor.token.factory.KeyIdFactory;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyCommand;
import casio.widget.key.KeyMode;

import com.duy.common.utils.ActivityUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import ti84.config.matrix.MatrixTokens;
import ti84.ui.EditorActions;

/**
 * Wires each button of the TI-84 keypad to its NORMAL, SHIFT and ALPHA actions.
 */
public class KeypadBinder extends KeyBinderBase {
    /**
     * Hands the calculator context to the base binder. The graph-variable key's SHIFT handler
     * later reads the inherited context field.
     */
    public KeypadBinder(CalculatorContext context) {
        super(context);
        // This runs after super(context) returns, so any map the base constructor placed in the
        // inherited keyActions field is replaced by this KeyboardButtonMap.
        keyActions = new KeyboardButtonMap();
    }

    /**
     * Every single-button bind method below follows the same pattern: look the button up, return
     * on null, add one KeyCommand per mode the key supports, then call registerKey. A mode with no
     * addCommand call has no command on that button. Here NORMAL closes a parenthesis, SHIFT
     * clears only the current entry, and ALPHA inserts a letter token.
     */
    private void bindClosedParenthesesKey(View keyboard) {
        CommandKeyView closedParenthesesBtn = keyboard.findViewById(R.id.btn_closed_parentheses);
        // findViewById returns null when this layout has no button with this id, and the method
        // then adds and registers nothing. A view with the id that is not a CommandKeyView throws
        // ClassCastException on the assignment above.
        if (closedParenthesesBtn == null) {
            return;
        }

        // The anonymous handler calls controller() inside handle, not at bind time. The
        // EditorActions it reaches is whatever listener the base binder holds when the key is
        // pressed, so the listener can be supplied after binding.
        closedParenthesesBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertClosingParenthesis();
                // Most handlers in this class return a fixed false. The ones that return true, or
                // pass a controller result through, are noted where they occur.
                return false;
            }
        }));

        closedParenthesesBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().clearEntry();
                return false;
            }
        }));

        closedParenthesesBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("l"));
                return false;
            }
        }));

        // Most keys are registered with the one-argument registerKey. Only delete and the four
        // arrow keys pass the extra true argument.
        registerKey(closedParenthesesBtn);
    }

    /**
     * The id is spelled btn_divied here, in bindAllKeys and in the bindKey switch. All three
     * places must use the same constant for the key to be bound.
     */
    private void bindDivideKey(View keyboard) {
        CommandKeyView divideBtn = keyboard.findViewById(R.id.btn_divied);
        if (divideBtn == null) {
            return;
        }

        divideBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertDivision();
                return false;
            }
        }));

        divideBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().shiftDivision();
                return false;
            }
        }));

        // ALPHA on divide inserts m, between l on the closing parenthesis and n on log10.
        divideBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("m"));
                return false;
            }
        }));

        registerKey(divideBtn);
    }

    /**
     * Like divide and ln, this key has a separate controller method for NORMAL and for SHIFT, plus
     * a letter under ALPHA (n).
     */
    private void bindLog10Key(View keyboard) {
        CommandKeyView log10Btn = keyboard.findViewById(R.id.btn_log10);
        if (log10Btn == null) {
            return;
        }

        log10Btn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertLog10();
                return false;
            }
        }));

        log10Btn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().shiftLog10();
                return false;
            }
        }));

        log10Btn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("n"));
                return false;
            }
        }));

        registerKey(log10Btn);
    }

    /**
     * Only NORMAL and ALPHA are added, so seven has no SHIFT command. Eight and nine are bound the
     * same way. Four to six and one to three instead insert list-style tokens under SHIFT.
     */
    private void bindSevenKey(View keyboard) {
        CommandKeyView sevenBtn = keyboard.findViewById(R.id.btn_seven);
        if (sevenBtn == null) {
            return;
        }

        sevenBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertSeven();
                return false;
            }
        }));

        sevenBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("o"));
                return false;
            }
        }));

        registerKey(sevenBtn);
    }

    /**
     * Same two-mode shape as seven, with p as the ALPHA letter.
     */
    private void bindEightKey(View keyboard) {
        CommandKeyView eightBtn = keyboard.findViewById(R.id.btn_eight);
        if (eightBtn == null) {
            return;
        }

        eightBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertEight();
                return false;
            }
        }));

        eightBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("p"));
                return false;
            }
        }));

        registerKey(eightBtn);
    }

    /**
     * Completes the top digit row without a SHIFT command. q is its ALPHA letter.
     */
    private void bindNineKey(View keyboard) {
        CommandKeyView nineBtn = keyboard.findViewById(R.id.btn_nine);
        if (nineBtn == null) {
            return;
        }

        nineBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertNine();
                return false;
            }
        }));

        nineBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("q"));
                return false;
            }
        }));

        registerKey(nineBtn);
    }

    /**
     * SHIFT on this key inserts matrix brackets rather than a multiplication variant. ALPHA
     * inserts r.
     */
    private void bindMultiplyKey(View keyboard) {
        CommandKeyView multiplyBtn = keyboard.findViewById(R.id.btn_multiply);
        if (multiplyBtn == null) {
            return;
        }

        multiplyBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertMultiply();
                return false;
            }
        }));

        multiplyBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertMatrixBrackets();
                return false;
            }
        }));

        multiplyBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("r"));
                return false;
            }
        }));

        registerKey(multiplyBtn);
    }

    /**
     * Same three-method shape as log10: insertLn, shiftLn, and s under ALPHA.
     */
    private void bindLnKey(View keyboard) {
        CommandKeyView lnBtn = keyboard.findViewById(R.id.btn_ln);
        if (lnBtn == null) {
            return;
        }

        lnBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertLn();
                return false;
            }
        }));

        lnBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().shiftLn();
                return false;
            }
        }));

        lnBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("s"));
                return false;
            }
        }));

        registerKey(lnBtn);
    }

    /**
     * SHIFT inserts the KeyIdFactory token for the string L followed by the key's digit. One, two,
     * three, five and six follow the same rule, so the SHIFT command on five calls keyId("L5").
     */
    private void bindFourKey(View keyboard) {
        CommandKeyView fourBtn = keyboard.findViewById(R.id.btn_four);
        if (fourBtn == null) {
            return;
        }

        fourBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertFour();
                return false;
            }
        }));

        fourBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("L4"));
                return false;
            }
        }));

        fourBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("t"));
                return false;
            }
        }));

        registerKey(fourBtn);
    }

    /**
     * Follows the digit rule from the four key: SHIFT gives "L5" and ALPHA gives u.
     */
    private void bindFiveKey(View keyboard) {
        CommandKeyView fiveBtn = keyboard.findViewById(R.id.btn_five);
        if (fiveBtn == null) {
            return;
        }

        fiveBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertFive();
                return false;
            }
        }));

        fiveBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("L5"));
                return false;
            }
        }));

        fiveBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("u"));
                return false;
            }
        }));

        registerKey(fiveBtn);
    }

    /**
     * SHIFT gives "L6" and ALPHA gives v. This is the last key in the four-to-six row that carries
     * all three modes.
     */
    private void bindSixKey(View keyboard) {
        CommandKeyView sixBtn = keyboard.findViewById(R.id.btn_six);
        if (sixBtn == null) {
            return;
        }

        sixBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertSix();
                return false;
            }
        }));

        sixBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("L6"));
                return false;
            }
        }));

        sixBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("v"));
                return false;
            }
        }));

        registerKey(sixBtn);
    }

    /**
     * SHIFT here calls clearAllEntries. The closing-parenthesis SHIFT calls clearEntry, so the two
     * keys clear different amounts.
     */
    private void bindSubtractKey(View keyboard) {
        CommandKeyView subtractBtn = keyboard.findViewById(R.id.btn_subtract);
        if (subtractBtn == null) {
            return;
        }

        subtractBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertSubtract();
                return false;
            }
        }));

        subtractBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().clearAllEntries();
                return false;
            }
        }));

        subtractBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("w"));
                return false;
            }
        }));

        registerKey(subtractBtn);
    }

    /**
     * NORMAL opens the catalog through showCatalog, which takes no view. Most other menu calls in
     * this class receive the view passed to handle.
     */
    private void bindStoreKey(View keyboard) {
        CommandKeyView storeBtn = keyboard.findViewById(R.id.btn_store);
        if (storeBtn == null) return;

        storeBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showCatalog();
                return false;
            }
        }));

        storeBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                // Returns storeShift's Boolean instead of a constant. Seven handlers pass a
                // controller result through like this: storeShift, decimalShift, evaluate,
                // showListMenu, showMatrixMenu, reciprocal and insertByGraphMode.
                return controller().storeShift();
            }
        }));

        storeBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("x"));
                return false;
            }
        }));

        registerKey(storeBtn);
    }

    /**
     * SHIFT gives "L1" under the digit rule, and ALPHA gives y, the second-to-last ALPHA letter.
     */
    private void bindOneKey(View keyboard) {
        CommandKeyView oneBtn = keyboard.findViewById(R.id.btn_one);
        if (oneBtn == null) return;

        oneBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertOne();
                return false;
            }
        }));

        oneBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("L1"));
                return false;
            }
        }));

        oneBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("y"));
                return false;
            }
        }));

        registerKey(oneBtn);
    }

    /**
     * ALPHA z ends the run of single-letter ALPHA tokens that begins with a on the math key.
     */
    private void bindTwoKey(View keyboard) {
        CommandKeyView twoBtn = keyboard.findViewById(R.id.btn_two);
        if (twoBtn == null) return;

        twoBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertTwo();
                return false;
            }
        }));

        twoBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("L2"));
                return false;
            }
        }));

        twoBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("z"));
                return false;
            }
        }));

        registerKey(twoBtn);
    }

    /**
     * Three has NORMAL and SHIFT ("L3") but no ALPHA command, so no letter follows z on the two
     * key.
     */
    private void bindThreeKey(View keyboard) {
        CommandKeyView threeKey = keyboard.findViewById(R.id.btn_three);
        if (threeKey == null) return;

        threeKey.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertThree();
                return false;
            }
        }));

        threeKey.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("L3"));
                return false;
            }
        }));

        registerKey(threeKey);
    }

    /**
     * Only NORMAL is bound on add. Neither SHIFT nor ALPHA has a command on this button.
     */
    private void bindAddKey(View keyboard) {
        CommandKeyView addKey = keyboard.findViewById(R.id.btn_add);
        if (addKey == null) return;

        addKey.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertAdd();
                return false;
            }
        }));

        registerKey(addKey);
    }

    /**
     * SHIFT opens the power menu and passes along the view received by handle. There is no ALPHA
     * command.
     */
    private void bindZeroKey(View keyboard) {
        CommandKeyView zeroBtn = keyboard.findViewById(R.id.btn_zero);
        if (zeroBtn == null) return;

        zeroBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertZero();
                return false;
            }
        }));

        zeroBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showPowerMenu(view);
                return false;
            }
        }));

        registerKey(zeroBtn);
    }

    /**
     * SHIFT returns decimalShift's result. ALPHA calls alphaDecimal instead of inserting a letter
     * token as most ALPHA handlers do.
     */
    private void bindDecimalSeparatorKey(View keyboard) {
        CommandKeyView decimalBtn = keyboard.findViewById(R.id.btn_decimal_separator);
        if (decimalBtn == null) return;

        decimalBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertDecimalPoint();
                return false;
            }
        }));

        decimalBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                return controller().decimalShift();
            }
        }));

        decimalBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().alphaDecimal();
                return false;
            }
        }));

        registerKey(decimalBtn);
    }

    /**
     * Only NORMAL and SHIFT are bound, and both call controller methods that take no arguments.
     */
    private void bindNegateKey(View keyboard) {
        CommandKeyView negateBtn = keyboard.findViewById(R.id.btn_neg);
        if (negateBtn == null) return;

        negateBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertNegate();
                return false;
            }
        }));

        negateBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().negateShift();
                return false;
            }
        }));

        registerKey(negateBtn);
    }

    /**
     * NORMAL returns evaluate's Boolean unchanged, so the key view receives the outcome of
     * evaluation. SHIFT resets the editor and reports false.
     */
    private void bindEqualsKey(View keyboard) {
        CommandKeyView equalsBtn = keyboard.findViewById(R.id.btn_equals);
        if (equalsBtn == null) return;

        equalsBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                return controller().evaluate();
            }
        }));
        equalsBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().resetEditor();
                return false;
            }
        }));

        registerKey(equalsBtn);
    }

    /**
     * NORMAL shows the base menu and SHIFT the vars menu. The key with id btn_ti84_vars opens the
     * memory menu instead, so menu names don't follow the button ids.
     */
    private void bindAppsKey(View keyboard) {
        CommandKeyView appsBtn = keyboard.findViewById(R.id.btn_ti84_apps);
        if (appsBtn == null) return;

        appsBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showBaseMenu(view);
                return false;
            }
        }));

        appsBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showVarsMenu(view);
                return false;
            }
        }));

        appsBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                // This key and PRGM take their ALPHA token from MatrixTokens instead of
                // KeyIdFactory.
                controller().insertItem(MatrixTokens.keyIdToken("b"));
                return false;
            }
        }));

        registerKey(appsBtn);
    }

    /**
     * NORMAL calls close() on the controller and there is no SHIFT command. ALPHA supplies c, next
     * to b on the apps key.
     */
    private void bindPrgmKey(View keyboard) {
        CommandKeyView prgmBtn = keyboard.findViewById(R.id.btn_ti84_prgm);
        if (prgmBtn == null) return;

        prgmBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().close();
                return false;
            }
        }));

        prgmBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(MatrixTokens.keyIdToken("c"));
                return false;
            }
        }));
        registerKey(prgmBtn);
    }

    /**
     * NORMAL shows the test menu and SHIFT the math menu. The key with id btn_ti84_math opens the
     * list menu, so go by these calls, not the ids.
     */
    private void bindStatKey(View keyboard) {
        CommandKeyView statBtn = keyboard.findViewById(R.id.btn_ti84_stat);
        if (statBtn == null) return;

        statBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showTestMenu(view);
                return false;
            }
        }));

        statBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showMathMenu(view);
                return false;
            }
        }));

        registerKey(statBtn);
    }

    /**
     * NORMAL calls zoom and ALPHA calls alphaZoom. No SHIFT command is added.
     */
    private void bindZoomKey(View keyboard) {
        CommandKeyView zoomBtn = keyboard.findViewById(R.id.btn_zoom);
        if (zoomBtn == null) return;

        zoomBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().zoom();
                return false;
            }
        }));

        zoomBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().alphaZoom();
                return false;
            }
        }));

        registerKey(zoomBtn);
    }

    /**
     * NORMAL calls graphWindow with no arguments. ALPHA opens the alpha menu with the view given
     * to handle. There is no SHIFT command.
     */
    private void bindGraphWindowKey(View keyboard) {
        CommandKeyView windowEditBtn = keyboard.findViewById(R.id.btn_graph_window);
        if (windowEditBtn == null) return;

        windowEditBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().graphWindow();
                return false;
            }
        }));

        windowEditBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showAlphaMenu(view);
                return false;
            }
        }));

        registerKey(windowEditBtn);
    }

    /**
     * The local named modeEditBtn holds the button found by btn_graph_entries. NORMAL opens the
     * graph data editor and ALPHA shows the digit menu.
     */
    private void bindGraphEntriesKey(View keyboard) {
        CommandKeyView modeEditBtn = keyboard.findViewById(R.id.btn_graph_entries);
        if (modeEditBtn == null) {
            return;
        }

        modeEditBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().openGraphDataEditor();
                return false;
            }
        }));

        modeEditBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showDigitMenu(view);
                return false;
            }
        }));

        registerKey(modeEditBtn);
    }

    /**
     * Only NORMAL is bound. It exports the table and returns true, unlike the fixed false of most
     * content keys.
     */
    private void bindGraphKey(View keyboard) {
        CommandKeyView graphBtn = keyboard.findViewById(R.id.btn_graph);
        if (graphBtn == null) return;

        graphBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().exportTable();
                return true;
            }
        }));

        registerKey(graphBtn);
    }

    /**
     * NORMAL and SHIFT call conversion and conversionShift with no arguments. ALPHA is the one
     * handler that checks its view.
     */
    private void bindConversionKey(View keyboard) {
        CommandKeyView convertBtn = keyboard.findViewById(R.id.btn_conversion);
        if (convertBtn == null) return;

        convertBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().conversion();
                return false;
            }
        }));

        convertBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().conversionShift();
                return false;
            }
        }));

        convertBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                // This is the only handler that tests view for null. A null view skips
                // showTrigMenu and still returns false. The other menu handlers pass view through
                // unchecked.
                if (view != null) {
                    controller().showTrigMenu(view);
                }
                return false;
            }
        }));

        registerKey(convertBtn);
    }

    /**
     * NORMAL and SHIFT return the Booleans from showListMenu and showMatrixMenu, so the menu
     * calls' results reach the key view.
     */
    private void bindMathKey(View keyboard) {
        CommandKeyView mathBtn = keyboard.findViewById(R.id.btn_ti84_math);
        if (mathBtn == null) return;

        mathBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                return controller().showListMenu(view);
            }
        }));

        mathBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                return controller().showMatrixMenu(view);
            }
        }));

        mathBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                // a starts the ALPHA letters, which run through the keypad: b and c on apps and
                // prgm, d reciprocal, e to g sin cos tan, h power, i square, j comma, k and l
                // parentheses, m divide, n log10, o to q seven to nine, r multiply, s ln, t to v
                // four to six, w subtract, x store, y one, z two.
                controller().insertItem(KeyIdFactory.keyId("a"));
                return false;
            }
        }));

        registerKey(mathBtn);
    }

    /**
     * NORMAL deletes and returns true. This key shares the two-argument registerKey with the arrow
     * keys only.
     */
    private void bindDeleteKey(View keyboard) {
        CommandKeyView deteteBtn = keyboard.findViewById(R.id.btn_delete);
        if (deteteBtn == null) return;

        deteteBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().deleteEntry();
                return true;
            }
        }));

        registerKey(deteteBtn, true);
    }

    /**
     * Each arrow is looked up and checked on its own, with no early return. A layout missing one
     * arrow still gets the others bound. Every arrow handler returns true and is registered with
     * the true flag.
     */
    private void bindArrowKeys(View keyboard) {
        CommandKeyView upBtn = keyboard.findViewById(R.id.btn_up);
        if (upBtn != null) {
            upBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
                public Boolean handle(Object caller, View view) {
                    controller().moveUp();
                    return true;
                }
            }));
            registerKey(upBtn, true);
        }

        CommandKeyView downBtn = keyboard.findViewById(R.id.btn_down);
        if (downBtn != null) {
            downBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
                public Boolean handle(Object caller, View view) {
                    controller().moveDown();
                    return true;
                }
            }));
            registerKey(downBtn, true);
        }

        CommandKeyView leftBtn = keyboard.findViewById(R.id.btn_left);
        if (leftBtn != null) {
            leftBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
                public Boolean handle(Object caller, View view) {
                    controller().moveLeft();
                    return true;
                }
            }));
            registerKey(leftBtn, true);
        }

        CommandKeyView rightBtn = keyboard.findViewById(R.id.btn_right);
        if (rightBtn != null) {
            rightBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
                public Boolean handle(Object caller, View view) {
                    controller().moveRight();
                    return true;
                }
            }));
            registerKey(rightBtn, true);
        }
    }

    /**
     * Clear has only a NORMAL command, which returns true. Unlike delete, it is registered without
     * the extra flag.
     */
    private void bindClearKey(View keyboard) {
        CommandKeyView clearBtn = keyboard.findViewById(R.id.btn_clear);
        if (clearBtn == null) return;

        clearBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().clear();
                return true;
            }
        }));

        registerKey(clearBtn);
    }

    /**
     * NORMAL calls controller().shift() and returns true. The shift button gets no SHIFT or ALPHA
     * command of its own.
     */
    private void bindShiftKey(View keyboard) {
        CommandKeyView shiftBtn = keyboard.findViewById(R.id.btn_shift);
        if (shiftBtn == null) return;

        shiftBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().shift();
                return true;
            }
        }));
        registerKey(shiftBtn);
    }

    /**
     * NORMAL calls dismiss and SHIFT calls openHome. Neither passes the view, and both return
     * false.
     */
    private void bindModeKey(View keyboard) {
        CommandKeyView modeBtn = keyboard.findViewById(R.id.btn_ti84_mode);
        if (modeBtn == null) return;

        modeBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().dismiss();
                return false;
            }
        }));

        modeBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().openHome();
                return false;
            }
        }));

        registerKey(modeBtn);
    }

    /**
     * NORMAL and SHIFT both return true. Besides this key, only graph, delete, clear, shift and
     * the arrows have handlers that return a fixed true.
     */
    private void bindAlphaKey(View keyboard) {
        CommandKeyView alphaBtn = keyboard.findViewById(R.id.btn_alpha);
        if (alphaBtn == null) return;

        alphaBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().alpha();
                return true;
            }
        }));

        alphaBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().alphaShift();
                return true;
            }
        }));

        registerKey(alphaBtn);
    }

    /**
     * NORMAL returns reciprocal's result, SHIFT shows the function menu with the view, and ALPHA
     * inserts d.
     */
    private void bindReciprocalKey(View keyboard) {
        CommandKeyView inverterBtn = keyboard.findViewById(R.id.btn_reciprocal);
        if (inverterBtn == null) return;

        inverterBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                return controller().reciprocal();
            }
        }));

        inverterBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showFunctionMenu(view);
                return false;
            }
        }));

        inverterBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("d"));
                return false;
            }
        }));

        registerKey(inverterBtn);
    }

    /**
     * The local named trigModeBtn holds the button found by btn_ti84_graph_variable. NORMAL
     * returns insertByGraphMode's result.
     */
    private void bindGraphVariableKey(View keyboard) {
        CommandKeyView trigModeBtn = keyboard.findViewById(R.id.btn_ti84_graph_variable);
        if (trigModeBtn == null) return;

        trigModeBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                return controller().insertByGraphMode();
            }
        }));

        trigModeBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                // SHIFT bypasses the controller and reads the active fragment from the inherited
                // context. ActivityUtils.open runs only for a non-null fragment. With none,
                // nothing happens and false is returned.
                Fragment activeKeyboard = context.getActiveFragment();
                if (activeKeyboard != null) ActivityUtils.open(activeKeyboard);
                return false;
            }
        }));

        registerKey(trigModeBtn);
    }

    /**
     * The local named degRadBtn holds the button found by btn_ti84_vars. NORMAL shows the memory
     * menu and SHIFT the char menu, and there is no ALPHA command.
     */
    private void bindVarsKey(View keyboard) {
        CommandKeyView degRadBtn = keyboard.findViewById(R.id.btn_ti84_vars);
        if (degRadBtn == null) return;

        degRadBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showMemoryMenu(view);
                return false;
            }
        }));

        degRadBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().showCharMenu(view);
                return false;
            }
        }));
        registerKey(degRadBtn);
    }

    /**
     * Each trig key pairs a plain controller call, a Shift variant and an ALPHA letter: sin gets
     * e, cos f, tan g.
     */
    private void bindSinKey(View keyboard) {
        CommandKeyView sinBtn = keyboard.findViewById(R.id.btn_sin);
        if (sinBtn == null) return;

        sinBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().sin();
                return false;
            }
        }));

        sinBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().sinShift();
                return false;
            }
        }));

        sinBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("e"));
                return false;
            }
        }));

        registerKey(sinBtn);
    }

    private void bindCosKey(View keyboard) {
        // The local named sinBtn holds the button found by btn_cos. Its handlers call cos and
        // cosShift and insert f.
        CommandKeyView sinBtn = keyboard.findViewById(R.id.btn_cos);
        if (sinBtn == null) return;

        sinBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().cos();
                return false;
            }
        }));

        sinBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().cosShift();
                return false;
            }
        }));

        sinBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("f"));
                return false;
            }
        }));

        registerKey(sinBtn);
    }

    /**
     * Mirrors sin and cos, with tan, tanShift and g under ALPHA.
     */
    private void bindTanKey(View keyboard) {
        CommandKeyView tanBtn = keyboard.findViewById(R.id.btn_tan);
        if (tanBtn == null) return;

        tanBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().tan();
                return false;
            }
        }));

        tanBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().tanShift();
                return false;
            }
        }));

        tanBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("g"));
                return false;
            }
        }));

        registerKey(tanBtn);
    }

    /**
     * power and powerShift take no arguments, while the power menu on zero's SHIFT takes the view.
     * ALPHA inserts h.
     */
    private void bindPowerKey(View keyboard) {
        CommandKeyView powerBtn = keyboard.findViewById(R.id.btn_power);
        if (powerBtn == null) return;

        powerBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().power();
                return false;
            }
        }));

        powerBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().powerShift();
                return false;
            }
        }));

        powerBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("h"));
                return false;
            }
        }));

        registerKey(powerBtn);
    }

    private void bindSquareKey(View keyboard) {
        // The local named powerBtn holds the button found by btn_square. Its handlers call square
        // and squareShift and insert i.
        CommandKeyView powerBtn = keyboard.findViewById(R.id.btn_square);
        if (powerBtn == null) return;

        powerBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().square();
                return false;
            }
        }));

        powerBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().squareShift();
                return false;
            }
        }));

        powerBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("i"));
                return false;
            }
        }));

        registerKey(powerBtn);
    }

    private void bindCommaKey(View keyboard) {
        // The name powerBtn is reused here for the btn_comma button. Its handlers call comma and
        // commaShift and insert j.
        CommandKeyView powerBtn = keyboard.findViewById(R.id.btn_comma);
        if (powerBtn == null) return;

        powerBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().comma();
                return false;
            }
        }));

        powerBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().commaShift();
                return false;
            }
        }));

        powerBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("j"));
                return false;
            }
        }));

        registerKey(powerBtn);
    }

    /**
     * SHIFT inserts a fraction template rather than a parenthesis variant. ALPHA gives k, just
     * before l on the closing parenthesis.
     */
    private void bindOpenParenthesesKey(View keyboard) {
        CommandKeyView openParenthesesBtn = keyboard.findViewById(R.id.btn_open_parentheses);
        if (openParenthesesBtn == null) return;

        openParenthesesBtn.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().openParenthesis();
                return false;
            }
        }));

        openParenthesesBtn.addCommand(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertFractionTemplate();
                return false;
            }
        }));

        openParenthesesBtn.addCommand(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            public Boolean handle(Object caller, View view) {
                controller().insertItem(KeyIdFactory.keyId("k"));
                return false;
            }
        }));

        registerKey(openParenthesesBtn);
    }
    
    /**
     * Expects a view that contains the keypad buttons. Ids it lacks are skipped inside each bind
     * method. The 49 calls below reach each of the 46 switch cases exactly once.
     */
    public void bindAllKeys(View view) {
        bindKey(view, R.id.btn_graph_entries);
        bindKey(view, R.id.btn_graph_window);
        bindKey(view, R.id.btn_zoom);
        bindKey(view, R.id.btn_conversion);
        bindKey(view, R.id.btn_graph);
        bindKey(view, R.id.btn_shift);
        bindKey(view, R.id.btn_ti84_mode);
        bindKey(view, R.id.btn_delete);
        // Only the up id has a case in bindKey. The down, left and right calls that follow match
        // no case and do nothing, so the arrows are bound only once.
        bindKey(view, R.id.btn_up);
        bindKey(view, R.id.btn_down);
        bindKey(view, R.id.btn_left);
        bindKey(view, R.id.btn_right);
        bindKey(view, R.id.btn_alpha);
        bindKey(view, R.id.btn_ti84_graph_variable);
        bindKey(view, R.id.btn_ti84_stat);
        bindKey(view, R.id.btn_ti84_math);
        bindKey(view, R.id.btn_ti84_apps);
        bindKey(view, R.id.btn_ti84_prgm);
        bindKey(view, R.id.btn_ti84_vars);
        bindKey(view, R.id.btn_clear);
        bindKey(view, R.id.btn_reciprocal);
        bindKey(view, R.id.btn_sin);
        bindKey(view, R.id.btn_cos);
        bindKey(view, R.id.btn_tan);
        bindKey(view, R.id.btn_power);
        bindKey(view, R.id.btn_square);
        bindKey(view, R.id.btn_comma);
        bindKey(view, R.id.btn_open_parentheses);
        bindKey(view, R.id.btn_closed_parentheses);
        bindKey(view, R.id.btn_divied);
        bindKey(view, R.id.btn_log10);
        bindKey(view, R.id.btn_seven);
        bindKey(view, R.id.btn_eight);
        bindKey(view, R.id.btn_nine);
        bindKey(view, R.id.btn_multiply);
        bindKey(view, R.id.btn_ln);
        bindKey(view, R.id.btn_four);
        bindKey(view, R.id.btn_five);
        bindKey(view, R.id.btn_six);
        bindKey(view, R.id.btn_subtract);
        bindKey(view, R.id.btn_store);
        bindKey(view, R.id.btn_one);
        bindKey(view, R.id.btn_two);
        bindKey(view, R.id.btn_three);
        bindKey(view, R.id.btn_add);
        bindKey(view, R.id.btn_zero);
        bindKey(view, R.id.btn_decimal_separator);
        bindKey(view, R.id.btn_neg);
        bindKey(view, R.id.btn_equals);
    }

    /**
     * Dispatches one id to its bind method. An id with no case does nothing because the switch has
     * no default. This covers down, left, right and any id outside this keypad. Calling it twice
     * with the same id runs addCommand and registerKey again for that button.
     */
    @Override
    public void bindKey(View keyboard, int id) {
        switch (id) {
            case R.id.btn_clear:
                bindClearKey(keyboard);
                break;
            // the up key binds all four arrow keys at once
            case R.id.btn_up:
                bindArrowKeys(keyboard);
                break;
            case R.id.btn_ti84_mode:
                bindModeKey(keyboard);
                break;
            case R.id.btn_shift:
                bindShiftKey(keyboard);
                break;
            case R.id.btn_delete:
                bindDeleteKey(keyboard);
                break;
            case R.id.btn_power:
                bindPowerKey(keyboard);
                break;
            case R.id.btn_square:
                bindSquareKey(keyboard);
                break;
            case R.id.btn_tan:
                bindTanKey(keyboard);
                break;
            case R.id.btn_cos:
                bindCosKey(keyboard);
                break;
            case R.id.btn_sin:
                bindSinKey(keyboard);
                break;
            case R.id.btn_alpha:
                bindAlphaKey(keyboard);
                break;
            case R.id.btn_ti84_graph_variable:
                bindGraphVariableKey(keyboard);
                break;
            case R.id.btn_comma:
                bindCommaKey(keyboard);
                break;
            case R.id.btn_reciprocal:
                bindReciprocalKey(keyboard);
                break;
            case R.id.btn_open_parentheses:
                bindOpenParenthesesKey(keyboard);
                break;
            case R.id.btn_closed_parentheses:
                bindClosedParenthesesKey(keyboard);
                break;
            case R.id.btn_divied:
                bindDivideKey(keyboard);
                break;
            case R.id.btn_log10:
                bindLog10Key(keyboard);
                break;
            case R.id.btn_seven:
                bindSevenKey(keyboard);
                break;
            case R.id.btn_eight:
                bindEightKey(keyboard);
                break;
            case R.id.btn_nine:
                bindNineKey(keyboard);
                break;
            case R.id.btn_multiply:
                bindMultiplyKey(keyboard);
                break;
            case R.id.btn_ln:
                bindLnKey(keyboard);
                break;
            case R.id.btn_four:
                bindFourKey(keyboard);
                break;
            case R.id.btn_five:
                bindFiveKey(keyboard);
                break;
            case R.id.btn_six:
                bindSixKey(keyboard);
                break;
            case R.id.btn_subtract:
                bindSubtractKey(keyboard);
                break;
            case R.id.btn_store:
                bindStoreKey(keyboard);
                break;
            case R.id.btn_one:
                bindOneKey(keyboard);
                break;
            case R.id.btn_two:
                bindTwoKey(keyboard);
                break;
            case R.id.btn_three:
                bindThreeKey(keyboard);
                break;
            case R.id.btn_add:
                bindAddKey(keyboard);
                break;
            case R.id.btn_zero:
                bindZeroKey(keyboard);
                break;
            case R.id.btn_decimal_separator:
                bindDecimalSeparatorKey(keyboard);
                break;
            case R.id.btn_neg:
                bindNegateKey(keyboard);
                break;
            case R.id.btn_equals:
                bindEqualsKey(keyboard);
                break;
            case R.id.btn_ti84_apps:
                bindAppsKey(keyboard);
                break;
            case R.id.btn_ti84_prgm:
                bindPrgmKey(keyboard);
                break;
            case R.id.btn_ti84_vars:
                bindVarsKey(keyboard);
                break;
            case R.id.btn_conversion:
                bindConversionKey(keyboard);
                break;
            case R.id.btn_zoom:
                bindZoomKey(keyboard);
                break;
            case R.id.btn_graph_window:
                bindGraphWindowKey(keyboard);
                break;
            case R.id.btn_graph_entries:
                bindGraphEntriesKey(keyboard);
                break;
            case R.id.btn_graph:
                bindGraphKey(keyboard);
                break;
            case R.id.btn_ti84_math:
                bindMathKey(keyboard);
                break;
            case R.id.btn_ti84_stat:
                bindStatKey(keyboard);
                break;
        }
    }

    /**
     * Gives the base class the same object controller() returns, typed as a KeyboardListener.
     */
    @Override
    public KeyboardListener listener() {
        return controller();
    }

    /**
     * Uses super.listener() rather than listener(), because calling the override here would make
     * listener() and controller() call each other forever. A non-null listener that is not an
     * EditorActions throws ClassCastException. A null listener passes the cast and fails when a
     * handler calls a method on it.
     */
    public EditorActions controller() {
        return (EditorActions) super.listener();
    }
}
