package ti84.menu.builder;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import casio.calculator.input.KeyboardListener;
import casio.docs.functions.help.FunctionHelp;
import casio.docs.functions.help.FunctionHelpRepository;
import casio.math.token.function.FunctionFactory;
import casio.math.ui.handler.CommandHandler;
import ti84.menu.group.MenuGroup;

/**
 * Builds a single CALC group: a notice item first, then one item per statistics function.
 */
public class CalcMenu extends AbstractMenuBuilder {

    public CalcMenu(CalculatorContext context) {
        super(context);
    }

    private void addCalcItems(ArrayList<MenuGroup> result) {
        MenuGroup nameGroup = new MenuGroup("CALC");

        // This item is only a notice. Its handler inserts nothing.
        addItem(nameGroup, "This feature will coming soon.", new CommandHandler<KeyboardListener, Boolean>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                return false;
            }
        });

        // load must run before the find calls below.
        FunctionHelpRepository.load(getContext().getAppContext());
        for(final String name : getContext().getStringArray(R.array.StatisticsFunctions)) {
            // The result is used without a null check, so every name in StatisticsFunctions needs
            // a help entry. Otherwise building the menu fails.
            FunctionHelp info = FunctionHelpRepository.find(name);
            addItemWithImage(nameGroup, name, info.getDescription(), info.getImages(), new CommandHandler<KeyboardListener, Boolean>() {
                @Override
                public Boolean handle(KeyboardListener dv, View view) {
                    // Each array entry is both the item title and the factory name.
                    dv.insert(FunctionFactory.create(name));
                    return false;
                }
            });
        }

        result.add(nameGroup);
    }

    @Override
    public ArrayList<MenuGroup> createGroups() {
        ArrayList<MenuGroup> result = new ArrayList<>();

        addCalcItems(result);

        return result;
    }
}
