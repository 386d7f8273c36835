/*
 * Binds each group of calculator keys to commands per key mode. Most binders take a CommandKeyView
 * and skip a null one. They then build a list of KeyCommand entries, each pairing a KeyMode
 * (NORMAL, SHIFT, ALPHA or STORE) with a CommandHandler, pass the list to setCommands and call
 * applyCommands on the same view. Every handler calls the CalculatorContext returned by
 * calculator(); most either run an action and return false, or return the result of a query
 * method. bindSecondary and bindTertiary build nothing and call base-class binders instead, and
 * bindOutputKeys also binds a label view it looks up under rootView().
 */
package casio.keyboard.layout;

import android.view.View;

import casio.calculator.context.CalculatorContext;
import casio.engine.command.handler.CommandHandler;
import casio.calc.tokens.key.KeyId;
import casio.core.input.keys.KeyIds;
import casio.app.ui.keyboard.label.KeyboardPage;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyCommand;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

/**
 * Holds no fields of its own; it reads calculator() and rootView(), calls applyCommands, all
 * inherited from KeyboardPage, and writes the inherited keyMap.
 */
public class CalcKeyboardPage extends KeyboardPage {
    public CalcKeyboardPage(final CalculatorContext calculator) {
        super(calculator);
        // Set after super(calculator) returns, so anything the base constructor did ran before
        // this KeyLabelMap existed; from here on keyMap refers to a map built on the same
        // calculator.
        keyMap = new KeyLabelMap(calculator);
    }

    @Override
    public void onKeyClick(final  View view, final  int keyId) {
        // Forwards unchanged to the base handler; the override adds no behavior of its own.
        super.onKeyClick(view, keyId);
    }

    @Override
    protected void bindDefaultKeys(final  CommandKeyView target) {
        // A null target returns before any list is built, so nothing is bound; the other binders
        // follow the same rule except bindOutputKeys.
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();

        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // Sends a single key, the one KeyIds.primary() gives, to the calculator as a
                // one-element array.
                calculator().pressKeys(new KeyId[] { KeyIds.primary() });
                return false;
            }
        }));

        // The SHIFT and ALPHA entries only switch the calculator into its shift or alpha mode
        // rather than acting on the input.
        commands.add( new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().enterShiftMode();
                return false;
            }
        }));

        commands.add( new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().enterAlphaMode();
                return false;
            }
        }));

        // The list is attached to the view before applyCommands is called on it; every binder
        // below keeps this order.
        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindSecondary(final CommandKeyView target) {
        // Because of the super prefix this runs KeyboardPage's bindEditKeys, not the override in
        // this class, so the secondary key does not receive the handleView command defined below.
        super.bindEditKeys(target);
    }

    @Override
    protected void bindTertiary(final  CommandKeyView target) {
        // Likewise calls KeyboardPage's own bindSecondary rather than the override above, so the
        // tertiary key is bound by the base logic and is not routed on to bindEditKeys.
        super.bindSecondary(target);
    }

    @Override
    protected void bindEditKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands;

        commands = new ArrayList<KeyCommand>();
        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // The root view passed to the handler goes to handleView, and its Boolean result
                // becomes the handler's result.
                return calculator().handleView(root);
            }
        }));

        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindFunctionKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands;
        commands = new ArrayList<KeyCommand>();

        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // Returns toggleEdit's own result, while the SHIFT entry below cancels the edit
                // and always returns false.
                return calculator().toggleEdit();
            }
        }));

        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().cancelEdit();
                return false;
            }
        }));

        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindStoreKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();
         commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // NORMAL inserts a function and SHIFT a constant, both returning false, while
                // ALPHA and STORE below only query.
                calculator().insertFunction();
                return false;
            }
        }));

        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().insertConstant();
                return false;
            }
        }));
        // ALPHA and STORE get separate but identical handlers, so both modes return the same
        // isStoreAllowed result.
        commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                return calculator().isStoreAllowed();
            }
        }));

        commands.add(new KeyCommand(KeyMode.STORE, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                return calculator().isStoreAllowed();
            }
        }));

        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindOperatorKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();

         commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // Only asks canInsertOperator and returns that answer; no operator is inserted by
                // this handler.
                return calculator().canInsertOperator();
            }
        }));

        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().resetResult();
                return false;
            }
        }));
        commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // As with the store keys, ALPHA and STORE both return isVariableAllowed.
                return calculator().isVariableAllowed();
            }
        }));

        commands.add(new KeyCommand(KeyMode.STORE, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                return calculator().isVariableAllowed();
            }
        }));

        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindTrigKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();

         commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
             @Override
             public Boolean handle(Object sender, View root) {
                 // The one handler in this class that runs an action and then returns true rather
                 // than false.
                 calculator().clearInput();
                 return true;
             }
         }));
        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // SHIFT and ALPHA here perform nothing; they only return the calculator's
                // isShiftEnabled and isAlphaInputAllowed answers.
                return calculator().isShiftEnabled();
            }
        }));

        commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                return calculator().isAlphaInputAllowed();
            }
        }));
        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindMemoryKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();
         commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
             @Override
             public Boolean handle(Object sender, View root) {
                 // NORMAL only queries canMoveCursor; the actual move to the right is bound to
                 // SHIFT and deletion to ALPHA.
                 return calculator().canMoveCursor();
             }
         }));
         commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                  calculator().moveCursorRight();
                  return false;
            }
        }));

        commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().deleteChar();
                return false;
            }
        }));

        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindVariableKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();
         commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // NORMAL inserts a sum and SHIFT a product, each returning false.
                calculator().insertSum();
                return false;
            }
        }));

        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().insertProduct();
                return false;
            }
        }));
        commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // ALPHA and STORE both call storeValue, so a press in either mode stores the same
                // way.
                calculator().storeValue();
                return false;
            }
        }));

        commands.add(new KeyCommand(KeyMode.STORE, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().storeValue();
                return false;
            }
        }));
        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindPowerKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();

         commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().insertPower();
                return false;
            }
        }));


        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().insertRoot();
                return false;
            }
        }));

        commands.add( new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // ALPHA and STORE both recall memory, while NORMAL and SHIFT above insert a power
                // and a root.
                calculator().recallMemory();
                return false;
            }
        }));

        commands.add( new KeyCommand(KeyMode.STORE, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().recallMemory();
                return false;
            }
        }));

        target.setCommands(commands);
        applyCommands(target);
    }

    @Override
    protected void bindOutputKeys(final  CommandKeyView target) {
        ArrayList<KeyCommand> commands;
        // The null check guards only this block instead of returning early, so a missing key does
        // not stop the label lookup that follows.
        if (target != null) {
            commands = new ArrayList<KeyCommand>();
             commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
                @Override
                public Boolean handle(Object sender, View root) {
                    return calculator().canEvaluate();
                }
            }));
             commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
                @Override
                public Boolean handle(Object sender, View root) {
                    calculator().switchOutput();
                    return false;
                }
            }));
             commands.add(new KeyCommand(KeyMode.STORE, new CommandHandler() {
                @Override
                public Boolean handle(Object sender, View root) {
                    calculator().switchOutput();
                    return false;
                }
            }));
             // SHIFT is added last here, after ALPHA and STORE, unlike the order in the other
             // binders; it returns isFractionMode.
             commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
                @Override
                public Boolean handle(Object sender, View root) {
                    return calculator().isFractionMode();
                }
            }));

            target.setCommands(commands);
            applyCommands(target);
        }

        // The output type label is bound even when the key itself is absent
        CommandKeyView view = rootView().findViewById(R.id.txt_output_type);
        // findViewById gives null when the root has no view with this id. A view with this id that
        // is not a CommandKeyView makes the assignment above throw.
        if (view != null)  {
            // When target was null this is the first assignment of commands, which Java accepts
            // because the variable is assigned before use on this path; a fresh list is built
            // rather than reusing the key's list.
            commands = new ArrayList<KeyCommand>();

            commands.add( new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
                @Override
                public Boolean handle(Object sender, View root) {
                    // The label gets only a NORMAL entry, asking the same canEvaluate question as
                    // the key's NORMAL entry.
                    return calculator().canEvaluate();
                }
            }));

            view.setCommands(commands);
            applyCommands(view);
        }
    }

    @Override
    protected void bindNavigationKeys(final  CommandKeyView target) {
        if (target == null) return;
        ArrayList<KeyCommand> commands = new ArrayList<KeyCommand>();
         commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                // NORMAL evaluates, SHIFT toggles the sign and ALPHA clears the display; all three
                // return false.
                calculator().evaluate();
                return false;
            }
        }));

        commands.add( new KeyCommand(KeyMode.SHIFT, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().toggleSign();
                return false;
            }
        }));

        commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler() {
            @Override
            public Boolean handle(Object sender, View root) {
                calculator().clearDisplay();
                return false;
            }
        }));

        target.setCommands(commands);
        applyCommands(target);
    }

}
