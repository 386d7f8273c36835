/*
 * Builds a TEST group of six relational operators and a LOGIC group. LOGIC holds and, or, xor and
 * not, followed by one entry per name in a Boolean functions string array. Each fixed entry
 * carries literal help text and one help image and inserts an operator from OperatorFactory. The
 * array entries take their description and images from the function help repository and insert the
 * function that FunctionFactory creates for the name.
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
import casio.math.token.operator.OperatorFactory;
import casio.engine.command.handler.CommandHandler;
import ti84.menu.group.MenuGroup;

public class TestLogicMenu extends AbstractMenuBuilder {

    public TestLogicMenu(CalculatorContext context) {
        super(context);
    }

    private void addTestItems(ArrayList<MenuGroup> result) {
        MenuGroup testGroup = new MenuGroup("TEST");
        // All six relational entries share one help image; only the label, description and factory
        // method differ.
        addItemWithImage(testGroup, "=", "Equal", "help_images/relation_operators.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.equal());
                return false;
            }
        });
        addItemWithImage(testGroup, "\u2260", "Not equal to", "help_images/relation_operators.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.notEqual());
                return false;
            }
        });
        addItemWithImage(testGroup, ">", "Greater than", "help_images/relation_operators.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.greaterThan());
                return false;
            }
        });
        addItemWithImage(testGroup, "\u2265", "Greater than or equal to", "help_images/relation_operators.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.greaterThanOrEqual());
                return false;
            }
        });
        addItemWithImage(testGroup, "<", "Less than", "help_images/relation_operators.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.lessThan());
                return false;
            }
        });
        addItemWithImage(testGroup, "\u2264", "Less than or equal to", "help_images/relation_operators.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.lessThanOrEqual());
                return false;
            }
        });
        result.add(testGroup);
    }

    private void addLogicItems(ArrayList<MenuGroup> result) {
        MenuGroup logicGroup = new MenuGroup("LOGIC");
        // and, or and xor share one help image, while not( has its own.
        addItemWithImage(logicGroup, "and", "Returns 1 (true) if Both values are nonzero (true)", "help_images/and_or_xor.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.and());
                return false;
            }
        });
        addItemWithImage(logicGroup, "or", "Returns 1 (true) if At least one value is nonzero (true)", "help_images/and_or_xor.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.or());
                return false;
            }
        });
        addItemWithImage(logicGroup, "xor", "Returns 1 (true) if Only one value is zero (false).", "help_images/and_or_xor.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(OperatorFactory.xor());
                return false;
            }
        });
        addItemWithImage(logicGroup, "not(", "Returns 1 (true) if The value is zero (false)", "help_images/not.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                // not is inserted as an operator from OperatorFactory, even though its label ends
                // with an opening parenthesis like a function call.
                dv.insert(OperatorFactory.not());
                return false;
            }
        });

        // Loaded before the loop because each entry reads its help through find, the same order
        // CalcMenu uses for its statistics list.
        FunctionHelpRepository.load(getContext().getAppContext());
        for(final String name : getContext().getStringArray(R.array.BooleanFunctions2)) {
            FunctionHelp info = FunctionHelpRepository.find(name);
            // Unlike the fixed entries above, the label, description, images and inserted function
            // all come from the one array string, so adding a name to the array adds a complete
            // entry.
            addItemWithImage(logicGroup, name, info.getDescription(), info.getImages(), new CommandHandler<Boolean, KeyboardListener>() {
                @Override
                public Boolean handle(KeyboardListener dv, View view) {
                    // name is a final per-iteration variable, so each handler inserts the function
                    // for its own entry.
                    dv.insert(FunctionFactory.create(name));
                    return false;
                }
            });
        }
        result.add(logicGroup);
    }


    @Override
    public ArrayList<MenuGroup> build() {
        ArrayList<MenuGroup> result = new ArrayList<>();

        // TEST comes before LOGIC in the returned list because of this call order.
        addTestItems(result);
        addLogicItems(result);

        return result;
    }
}
