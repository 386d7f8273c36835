/*
 * Binds every key under a root view by sorting it into a group and calling the matching abstract
 * bind method, which subclasses implement. The group comes from the key's main label in keyMap, or
 * from the key's id for the arrow keys and the output-type view. bindSecondary and bindEditKeys
 * end in applyCommands, which sets the labels, sends clicks through onKeyClick to the CasioEditor
 * and keeps the key for showKeyMode. keyMap must be set before bind.
 */
package casio.app.ui.keyboard.label;

import android.view.View;
import android.view.ViewGroup;

import casio.calculator.context.CalculatorContext;
import casio.calculator.editor.CasioEditor;
import casio.core.input.keys.KeyIds;
import casio.keyboard.core.labels.KeyLabelSource;
import casio.keyboard.core.labels.KeyLabels;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyCommand;
import casio.widget.key.KeyMode;
import casio.engine.command.handler.CommandHandler;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A Casio keypad: each key shows its labels from the key map and is bound by the group its main
 * label belongs to; a tap goes to the calculator's editor.
 */
public abstract class KeyboardPage {
    protected final CalculatorContext context;
    protected KeyLabelSource keyMap;
    private View root;
    private final List<CommandKeyView> keys = new ArrayList<>();

    public KeyboardPage(CalculatorContext context) {
        this.context = context;
    }

    protected CasioEditor calculator() {
        // The context's keyboard listener must be a CasioEditor; otherwise this cast fails.
        return (CasioEditor) context.getKeyboardListener();
    }

    protected View rootView() {
        return root;
    }

    public void bind(View root) {
        this.root = root;
        // Cleared so that keys from an earlier root are no longer updated by showKeyMode.
        keys.clear();
        bindKeys(root);
    }

    private void bindKeys(View view) {
        if (view instanceof CommandKeyView) {
            bindKey((CommandKeyView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindKeys(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The group of a key follows what its main label says.
     */
    private void bindKey(CommandKeyView key) {
        KeyLabels labels = keyMap.getLabels(key.getId());
        // The key's first label; a key with no labels in the map gets an empty label.
        Object main = labels == null ? null : labels.get(0);
        String label = main == null ? "" : main.toString();
        if (main instanceof Integer) {
            // Integer labels are resource ids. Only string resources give text; any other resource
            // type counts as an empty label.
            boolean text = key.getResources().getResourceTypeName((Integer) main).equals("string");
            label = text ? key.getResources().getString((Integer) main) : "";
        }
        // The checks run in this order and the first match wins. A key labelled DEL, =, or AC is
        // therefore never handled as a token key, even if KeyIds knows the label.
        if (label.equals("SHIFT") || label.equals("ALPHA")) {
            bindTertiary(key);
        } else if (label.equals("=")) {
            bindNavigationKeys(key);
        } else if (label.equals("AC")) {
            bindTrigKeys(key);
        } else if (label.equals("^")) {
            bindPowerKeys(key);
        } else if (label.equals("DEL") || key.getId() == R.id.btn_left || key.getId() == R.id.btn_right
                || key.getId() == R.id.btn_up || key.getId() == R.id.btn_down) {
            bindEditKeys(key);
        } else if (key.getId() == R.id.txt_output_type) {
            bindOutputKeys(key);
        } else if (KeyIds.token(label) != null) {
            bindDefaultKeys(key);
        } else if (labels != null) {
            // A key with no map labels that matches none of the checks above gets no commands and
            // is not kept in keys.
            bindSecondary(key);
        }
    }

    protected void applyCommands(CommandKeyView key) {
        key.setLabels(keyMap.getLabels(key.getId()));
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent through onKeyClick, which is public, so a subclass can override it.
                onKeyClick(v, v.getId());
            }
        });
        keys.add(key);
    }

    public void onKeyClick(View view, int keyId) {
        // Records the key before the editor handles the press, so commands can read its label
        // through KeyIds.
        KeyIds.setCurrent((CommandKeyView) view);
        calculator().onKeyPressed(view);
    }

    public void showKeyMode(KeyMode mode) {
        for (CommandKeyView key : keys) {
            key.setActiveMode(mode);
        }
    }

    /**
     * The modifier keys: SHIFT and ALPHA; they stay on for the next key.
     */
    protected void bindSecondary(final CommandKeyView target) {
        // Replaces any commands the key had before.
        target.setCommands(new ArrayList<KeyCommand>());
        target.addCommand(new KeyCommand(KeyMode.NORMAL, new CommandHandler<Boolean, Object>() {
            @Override
            public Boolean handle(Object sender, View root) {
                // Reads the pressed key's NORMAL label: SHIFT calls shift, and any other label
                // calls alpha.
                if ("SHIFT".equals(KeyIds.label(KeyMode.NORMAL))) {
                    calculator().shift();
                } else {
                    calculator().alpha();
                }
                // Returns true, as Calculator.pressLabel does for SHIFT and ALPHA.
                return true;
            }
        }));
        applyCommands(target);
    }

    /**
     * Keys whose editor work depends on the key and the mode: the editor's handleView.
     */
    protected void bindEditKeys(final CommandKeyView target) {
        target.setCommands(new ArrayList<KeyCommand>());
        // Uses the same handler in every mode, so SHIFT and ALPHA do not change these keys;
        // handleView decides from the view.
        for (KeyMode mode : KeyMode.values()) {
            target.addCommand(new KeyCommand(mode, new CommandHandler<Boolean, Object>() {
                @Override
                public Boolean handle(Object sender, View root) {
                    return calculator().handleView(root);
                }
            }));
        }
        applyCommands(target);
    }

    protected abstract void bindDefaultKeys(CommandKeyView target);

    protected abstract void bindTertiary(CommandKeyView target);

    protected abstract void bindFunctionKeys(CommandKeyView target);

    protected abstract void bindStoreKeys(CommandKeyView target);

    protected abstract void bindOperatorKeys(CommandKeyView target);

    protected abstract void bindTrigKeys(CommandKeyView target);

    protected abstract void bindMemoryKeys(CommandKeyView target);

    protected abstract void bindVariableKeys(CommandKeyView target);

    protected abstract void bindPowerKeys(CommandKeyView target);

    protected abstract void bindOutputKeys(CommandKeyView target);

    protected abstract void bindNavigationKeys(CommandKeyView target);
}
