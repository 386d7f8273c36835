/*
 * Builds three groups of insertable items. FRAC and FUNC are filled by inherited helpers for
 * fractions, absolute value, sums, derivatives, integrals, logs, roots and powers. YVAR is filled
 * at build time from the inputs the calculator's current graph mode creates, with one entry per
 * input name.
 */
package ti84.menu.builder;

import android.view.View;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.math.token.expression.Expression;
import casio.engine.command.handler.CommandHandler;
import ti84.config.matrix.MatrixTokens;
import ti84.graphing.GraphMode;
import ti84.menu.group.MenuGroup;

/**
 * The groups come out as FRAC, FUNC, YVAR. Their order follows build, not the F-key numbers
 * in the titles.
 */
public class FuncMenu extends AbstractMenuBuilder {
    public FuncMenu(CalculatorContext context) {
        super(context);
    }

    private void addFuncItems(ArrayList<MenuGroup> result) {
        MenuGroup funcGroup = new MenuGroup("FUNC [F2]");
        addAbsoluteValue(funcGroup);
        addSummation(funcGroup);
        addNumericalDerivative(funcGroup);
        addIntegral(funcGroup);
        addLogBase(funcGroup);
        addSquareRoot(funcGroup);
        addCubeRoot(funcGroup);
        addNthRoot(funcGroup);
        addPower(funcGroup);

        result.add(funcGroup);
    }

    private void addFracItems(ArrayList<MenuGroup> result) {
        MenuGroup fracGroup = new MenuGroup("FRAC [F1]");
        addFraction(fracGroup);
        addMixedFraction(fracGroup);
        result.add(fracGroup);
    }

    private void addYvarItems(ArrayList<MenuGroup> result) {
        // The graph mode is read on each build, so the YVAR entries match the inputs that exist
        // when the menu is built, not any added later.
        GraphMode graphMode = getContext().getCalculator().getGraphMode();
        MenuGroup yvarGroup = new MenuGroup("YVAR [F4]");
        for (Expression function : graphMode.createInputs()) {
            String name = function.getName();
            // The description is empty, so these entries show only the input's name.
            addItemWithHelp(yvarGroup, name, "", new CommandHandler<Boolean, KeyboardListener>() {
                @Override
                public Boolean handle(KeyboardListener dv, View view) {
                    // Inserts a plain token that carries only the input's name, not the input's
                    // own expression.
                    dv.insert(MatrixTokens.plainToken(name));
                    return false;
                }
            });
        }
        result.add(yvarGroup);
    }

    @Override
    public ArrayList<MenuGroup> build() {
        ArrayList<MenuGroup> result = new ArrayList<>();
        addFracItems(result);
        addFuncItems(result);
        addYvarItems(result);
        return result;
    }
}
