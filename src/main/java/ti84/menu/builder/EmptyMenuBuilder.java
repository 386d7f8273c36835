/*
 * Builds a popup menu with no groups: build() returns a new empty list every time.
 */
package ti84.menu.builder;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import ti84.menu.group.MenuGroup;

public class EmptyMenuBuilder extends AbstractMenuBuilder {

    public EmptyMenuBuilder(CalculatorContext context) {
        super(context);
    }

    @Override
    public ArrayList<MenuGroup> build() {
        return new ArrayList<>();
    }
}
