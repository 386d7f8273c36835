/*
 * Builds one CALC menu group. It starts with a fixed entry whose handler inserts nothing, then
 * adds one entry for each name in the statistics string array. Each such entry is labelled with
 * that name, gets its description and images from the function help repository, and inserts the
 * function created from the same name.
 */
package ti84.menu.builder;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.docs.functions.help.FunctionHelp;
import casio.docs.functions.help.FunctionHelpRepository;
import casio.calc.tokens.function.FunctionFactory;
import casio.engine.command.handler.CommandHandler;
import ti84.menu.group.MenuGroup;

public class CalcMenu extends AbstractMenuBuilder {

    public CalcMenu(CalculatorContext context) {
        super(context);
    }

    private void addCalcItems(ArrayList<MenuGroup> result) {
        MenuGroup calcGroup = new MenuGroup("CALC");

        addItem(calcGroup, "This feature will coming soon.", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                return false;
            }
        });

        // Loaded before the loop because every iteration reads its description and images through
        // find.
        FunctionHelpRepository.load(getContext().getAppContext());
        for(final String name : getContext().getStringArray(R.array.StatisticsFunctions)) {
            FunctionHelp info = FunctionHelpRepository.find(name);
            addItemWithImage(calcGroup, name, info.getDescription(), info.getImages(), new CommandHandler<Boolean, KeyboardListener>() {
                @Override
                public Boolean handle(KeyboardListener dv, View view) {
                    // name is a final per-iteration variable, so each entry inserts its own
                    // function rather than the one for the last name in the array.
                    dv.insert(FunctionFactory.create(name));
                    return false;
                }
            });
        }

        result.add(calcGroup);
    }

    @Override
    public ArrayList<MenuGroup> build() {
        ArrayList<MenuGroup> result = new ArrayList<>();

        addCalcItems(result);

        return result;
    }
}
