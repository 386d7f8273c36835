/*
 * Binds a keypad to the base-N Calculator. bind first clears the key list and runs the subclass
 * hooks for the square-root key and keys 1 to 4. It then binds the four indexed keys and walks the
 * view tree, giving each key not yet registered one command per mode that sends its label to
 * Calculator.pressLabel. A click records the key through KeyIds before notifying the controller,
 * which is how those commands find the label of the key pressed. The subclass must set
 * buttonProvider before bind, because registerKey reads it.
 */
package casio.app.keyboard.layout.label;

import android.view.View;
import android.view.ViewGroup;

import casio.app.engine.basen.Calculator;
import casio.calculator.context.CalculatorContext;
import casio.core.input.keys.KeyIds;
import casio.engine.command.handler.CommandHandler;
import casio.keyboard.core.labels.KeyLabelSource;
import casio.view.keyboard.KeyboardListener;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyCommand;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A keypad whose keys do what their labels name: the square-root key and keys 1 to 4 have
 * commands of their own, the four base keys (DEC, HEX, BIN, OCT) are bound by index, and every
 * other key puts what its label in the current mode names.
 */
public abstract class LabelKeyboard {
    /**
     * The base keys by index: 1 DEC, 2 HEX, 3 BIN, 4 OCT.
     */
    private static final int[] INDEXED_KEYS = {R.id.btn_square, R.id.btn_power, R.id.btn_log10, R.id.btn_ln};

    protected final CalculatorContext context;
    protected KeyLabelSource buttonProvider;
    private final List<CommandKeyView> keys = new ArrayList<>();

    public LabelKeyboard(CalculatorContext context) {
        this.context = context;
    }

    public KeyboardListener getController() {
        // The label commands cast this to Calculator, so the context's listener must be one when
        // they run.
        return context.getKeyboardListener();
    }

    public void bind(View keypad) {
        // Cleared first so that a rebind does not keep keys from an earlier keypad in the list
        // that bindLabelKeys skips and showKeyMode updates.
        keys.clear();
        addSqrtCommands(keypad);
        addOneCommands(keypad);
        addTwoCommands(keypad);
        addThreeCommands(keypad);
        addFourCommands(keypad);
        // Starts at 1 to match the 1-based bindViewIndex.
        for (int index = 1; index <= INDEXED_KEYS.length; index++) {
            bindViewIndex(keypad, index);
        }
        bindLabelKeys(keypad);
    }

    public void bindViewIndex(View view, int indexer) {
        // indexer is 1-based; 0, or anything above 4, falls outside INDEXED_KEYS and throws.
        CommandKeyView key = view.findViewById(INDEXED_KEYS[indexer - 1]);
        switch (indexer) {
            case 1:
                bindOneCommands(key);
                break;
            case 2:
                bindTwoCommands(key);
                break;
            case 3:
                bindThreeCommands(key);
                break;
            default:
                bindFourCommands(key);
        }
    }

    private void bindLabelKeys(View view) {
        // Only keys that registerKey has already added to the list are skipped. A hook that binds
        // a key without calling registerKey leaves that key to this pass, which replaces its
        // commands.
        if (view instanceof CommandKeyView && !keys.contains(view)) {
            ArrayList<KeyCommand> commands = new ArrayList<>();
            // One command per mode, so the same key sends its NORMAL, SHIFT or ALPHA label
            // depending on the active modifier.
            for (final KeyMode mode : new KeyMode[]{KeyMode.NORMAL, KeyMode.SHIFT, KeyMode.ALPHA}) {
                commands.add(new KeyCommand(mode, new CommandHandler<Boolean, Object>() {
                    @Override
                    public Boolean handle(Object sender, View root) {
                        // The label, for this mode, of the key that the click listener recorded.
                        String label = KeyIds.label(mode);
                        // The power key shows its ^ as a picture.
                        boolean power = label == null && mode == KeyMode.NORMAL && root.getId() == R.id.btn_frac;
                        // pressLabel's result becomes the command's result, and it is true only
                        // for SHIFT and ALPHA.
                        return ((Calculator) getController()).pressLabel(power ? "^" : label);
                    }
                }));
            }
            ((CommandKeyView) view).setCommands(commands);
            registerKey((CommandKeyView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Non-key views are walked recursively so that keys nested inside layouts are
                // found.
                bindLabelKeys(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    protected void registerKey(final CommandKeyView key) {
        key.setLabels(buttonProvider.getLabels(key.getId()));
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before onKeyPressed, since the commands that the press triggers read
                // the current key's label.
                KeyIds.setCurrent(key);
                getController().onKeyPressed(v);
            }
        });
        keys.add(key);
    }

    public void showKeyMode(KeyMode mode) {
        for (CommandKeyView key : keys) {
            key.setActiveMode(mode);
        }
    }

    protected abstract void addSqrtCommands(View view);

    protected abstract void addOneCommands(View view);

    protected abstract void addTwoCommands(View view);

    protected abstract void addThreeCommands(View view);

    protected abstract void addFourCommands(View view);

    protected abstract void bindOneCommands(CommandKeyView view);

    protected abstract void bindTwoCommands(CommandKeyView view);

    protected abstract void bindThreeCommands(CommandKeyView view);

    protected abstract void bindFourCommands(CommandKeyView view);
}
