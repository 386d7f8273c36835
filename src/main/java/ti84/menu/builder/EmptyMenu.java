/*
 * Supplies a menu builder whose build returns a new empty group list, so callers get no groups to
 * show.
 */
package ti84.menu.builder;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import ti84.menu.group.MenuGroup;

public class EmptyMenu extends AbstractMenuBuilder {
    public EmptyMenu(CalculatorContext context) {
        super(context);
    }

    @Override
    public ArrayList<MenuGroup> build() {
        return new ArrayList<>();
    }
}
