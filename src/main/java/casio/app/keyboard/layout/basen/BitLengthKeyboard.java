/*
 * Builds the key commands for a base-n calculator keyboard. It covers the square-root key and the
 * digit keys one to four, whose SHIFT layer selects an 8, 16, 32 or 64 bit output length. Each add
 * method finds a key by id in a layout, fills a list of KeyCommand entries keyed by KeyMode, hands
 * the list to the key and registers it. Each bind method does the same for a CommandKeyView it is
 * given, and routes presses to the Calculator's run…KeyAction methods instead of inserting digits.
 * Every handler reaches the Calculator through getCalculator, and labels come from the
 * KeyboardButtonProvider set in the constructor.
 */
package casio.app.keyboard.layout.basen;

import android.view.View;

import casio.app.engine.basen.Calculator;
import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.app.keyboard.layout.label.LabelKeyboard;
import casio.engine.command.handler.CommandHandler;
import casio.core.model.format.FormatSettings.OutputOptions;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyCommand;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * The command hooks below are overrides that nothing in this class calls. LabelKeyboard decides
 * when each one runs.
 */
public class BitLengthKeyboard extends LabelKeyboard {
    protected Number numberValue;
    private BigInteger bigValue;

    public BitLengthKeyboard(CalculatorContext context) {
        super(context);
        // Key labels come from this provider. For btn_sqrt, its three label slots line up with the
        // NORMAL, SHIFT and ALPHA commands built below, and btn_one shows 8bit beside its BIT_8
        // command.
        buttonProvider = new KeyboardButtonProvider();
    }

    private Runnable getRunnable() {
        return null;
    }

    @Override
    protected void addSqrtCommands(View view) {
        // The list order is NORMAL, SHIFT, ALPHA, matching the labels the provider gives btn_sqrt:
        // the root symbol, then cube root, then surd.
        ArrayList<KeyCommand> commands = new ArrayList<>();
        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                getCalculator().insertSqrt();
                // Insertion handlers always return false. Only the bit-length and run…KeyAction
                // handlers pass back a result from the Calculator.
                return false;
            }
        }));
        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                getCalculator().insertCbrt();
                return false;
            }
        }));
        commands.add(new KeyCommand(KeyMode.ALPHA, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                getCalculator().insertSurd();
                return false;
            }
        }));
        // If the layout has no such key, the commands are dropped and nothing is registered. The
        // assignment below throws if the id belongs to a view that is not a CommandKeyView.
        CommandKeyView btn = view.findViewById(R.id.btn_sqrt);
        if (btn != null) {
            btn.setCommands(commands);
            registerKey(btn);
        }
    }

    @Override
    public void bindViewIndex(View view, int indexer) {
        super.bindViewIndex(view, indexer);
    }

    /**
     * Returns the same object as super.getController(), but through the cast in getCalculator. A
     * controller that is not a Calculator therefore throws ClassCastException here as well.
     */
    @Override
    public KeyboardListener getController() {
        return getCalculator();
    }

    @Override
    protected void addOneCommands(View view) {
        ArrayList<KeyCommand> commands = new ArrayList<>();
        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                getCalculator().insertDigitOne();
                return false;
            }
        }));
        // On the 1 key, SHIFT inserts nothing and instead changes the output bit length to 8. The
        // Boolean from setBitLength goes back to the key unchanged.
        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                return getCalculator().setBitLength(OutputOptions.BIT_8);
            }
        }));
        // As with btn_sqrt, a layout without this key is skipped silently and no command is
        // registered.
        CommandKeyView btn = view.findViewById(R.id.btn_one);
        if (btn != null) {
            btn.setCommands(commands);
            registerKey(btn);
        }
    }

    /**
     * Unlike addOneCommands, this works on a key that is already resolved and gives it only a
     * NORMAL command, so a key bound here has no SHIFT entry for 8 bits. A null view is ignored.
     */
    @Override
    protected void bindOneCommands(CommandKeyView view) {
        if (view != null) {
            ArrayList<KeyCommand> commands = new ArrayList<>();
            commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object obj, View view) {
                    return getCalculator().runOneKeyAction();
                }
            }));
            view.setCommands(commands);
            registerKey(view);
        }
    }

    @Override
    protected void addTwoCommands(View view) {
        ArrayList<KeyCommand> commands = new ArrayList<>();
        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                getCalculator().insertDigitTwo();
                return false;
            }
        }));
        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                // SHIFT+2 selects 16 bits, and the 3 and 4 keys below follow with 32 and 64,
                // matching the 16bit, 32bit and 64bit labels in KeyboardButtonProvider.
                return getCalculator().setBitLength(OutputOptions.BIT_16);
            }
        }));
        CommandKeyView btn = view.findViewById(R.id.btn_two);
        if (btn != null) {
            btn.setCommands(commands);
            registerKey(btn);
        }
    }

    /**
     * The NORMAL handler returns the result of runTwoKeyAction. The SHIFT handler discards any
     * result of runTwoKeyShiftAction and always reports false.
     */
    @Override
    protected void bindTwoCommands(CommandKeyView view) {
        if (view != null) {
            ArrayList<KeyCommand> commands = new ArrayList<>();
            commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object obj, View view) {
                    return getCalculator().runTwoKeyAction();
                }
            }));
            commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object obj, View view) {
                    getCalculator().runTwoKeyShiftAction();
                    return false;
                }
            }));
            view.setCommands(commands);
            registerKey(view);
        }
    }

    @Override
    protected void addThreeCommands(View view) {
        ArrayList<KeyCommand> commands = new ArrayList<>();
        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                getCalculator().insertDigitThree();
                return false;
            }
        }));
        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                return getCalculator().setBitLength(OutputOptions.BIT_32);
            }
        }));
        CommandKeyView btn = view.findViewById(R.id.btn_three);
        if (btn != null) {
            btn.setCommands(commands);
            registerKey(btn);
        }
    }

    @Override
    protected void bindThreeCommands(CommandKeyView view) {
        if (view != null) {
            ArrayList<KeyCommand> commands = new ArrayList<>();
            commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object obj, View view) {
                    return getCalculator().runThreeKeyAction();
                }
            }));
            commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object obj, View view) {
                    getCalculator().runThreeKeyShiftAction();
                    return false;
                }
            }));
            view.setCommands(commands);
            registerKey(view);
        }
    }

    /**
     * Handlers call this when a key is pressed, not when it is registered, so the controller is
     * read fresh on each press. The cast throws ClassCastException if LabelKeyboard holds any
     * other kind of controller.
     */
    public Calculator getCalculator() {
        return (Calculator) super.getController();
    }

    @Override
    protected void addFourCommands(View view) {
        ArrayList<KeyCommand> commands = new ArrayList<>();
        commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                getCalculator().insertDigitFour();
                return false;
            }
        }));
        commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object obj, View view) {
                return getCalculator().setBitLength(OutputOptions.BIT_64);
            }
        }));
        CommandKeyView btn = view.findViewById(R.id.btn_four);
        if (btn != null) {
            btn.setCommands(commands);
            registerKey(btn);
        }
    }

    /**
     * Same shape as bindTwoCommands and bindThreeCommands: run action on NORMAL, shift action on
     * SHIFT. Keep all three consistent when the key contract changes.
     */
    @Override
    protected void bindFourCommands(CommandKeyView view) {
        if (view != null) {
            ArrayList<KeyCommand> commands = new ArrayList<>();
            commands.add(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object obj, View view) {
                    return getCalculator().runFourKeyAction();
                }
            }));
            commands.add(new KeyCommand(KeyMode.SHIFT, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object obj, View view) {
                    getCalculator().runFourKeyShiftAction();
                    return false;
                }
            }));
            view.setCommands(commands);
            registerKey(view);
        }
    }

    protected Character getPlaceholder() {
        return null;
    }

    protected InstantiationException getFailure() {
        return null;
    }
}
