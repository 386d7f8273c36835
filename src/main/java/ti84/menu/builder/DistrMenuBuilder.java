/*
 * Builds a popup menu with one group, DISTR, holding a single entry whose handler inserts the
 * normal probability density function created from its FunctionNames constant and returns false.
 * build() makes a new list on each call.
 */
package ti84.menu.builder;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.engine.command.handler.CommandHandler;
import casio.calc.tokens.function.FunctionFactory;
import ti84.d.a.math.MathFunctions.FunctionNames;
import ti84.menu.group.MenuGroup;

public class DistrMenuBuilder extends AbstractMenuBuilder {

    public DistrMenuBuilder(CalculatorContext context) {
        super(context);
    }

    /**
     * Add distr
     */
    private void addDistrItems(@NonNull ArrayList<MenuGroup> menuGroups) {
        MenuGroup group = new MenuGroup("DISTR");
        addItemWithHelp(group, "normalpdf(", "help_images/normalpdf.jpg", new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.create(FunctionNames.normalPdfName));
                return false;
            }
        });
        // The group is appended only after its entry is in place, so it is complete when it joins
        // the list.
        menuGroups.add(group);
    }


    /**
     * build popup menu
     */
    @Override
    public ArrayList<MenuGroup> build() {
        ArrayList<MenuGroup> groups = new ArrayList<>();
        addDistrItems(groups);
        return groups;
    }
}
