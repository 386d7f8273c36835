/*
 * Builds a one-group popup menu of angle and coordinate conversions. build() creates the list, and
 * addAngleItems adds a MenuGroup titled ANGLE holding eight entries. Four unit conversions insert
 * functions created from FunctionNames constants. Four rectangular/polar conversions insert either
 * a labeled function or a prebuilt template. Each handler inserts its token through the
 * KeyboardListener and returns false.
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
import ti84.config.defaults.DefaultTemplates;
import ti84.menu.group.MenuGroup;

public class AngleMenuBuilder extends AbstractMenuBuilder {

    public AngleMenuBuilder(CalculatorContext context) {
        super(context);
    }

    /**
     * Add angles
     */
    private void addAngleItems(@NonNull ArrayList<MenuGroup> menuGroups) {
        MenuGroup group = new MenuGroup("ANGLE");
        // The group joins the list before it is filled; the list holds the same object, so the
        // entries added below still appear in the menu.
        menuGroups.add(group);


        // text and description are reused for every entry; each helper call captures the current
        // string references, so reassigning them afterwards leaves earlier entries unchanged.
        String text;
        String description;

        text = "radianToDegree(rad)";
        description = "Convert radians to degrees";
        addItemWithHelp(group, text, description, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                // FunctionFactory.create builds the token from the name constant, with no display
                // label of its own.
                keyboardListener.insert(FunctionFactory.create(FunctionNames.radianToDegreeName));
                return false;
            }

        });


        text = "radianToGradian(rad)";
        description = "Convert radians to gradians";
        addItemWithHelp(group, text, description, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.create(FunctionNames.radianToGradianName));
                return false;
            }

        });


        text = "degreeToRadian(deg)";
        description = "Convert degrees to radians";
        addItemWithHelp(group, text, description, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.create(FunctionNames.degreeToRadianName));
                return false;
            }

        });

        text = "gradianToRadian(grad)";
        description = "Convert gradians to radians";
        addItemWithHelp(group, text, description, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.create(FunctionNames.gradianToRadianName));
                return false;
            }

        });


        text = "R►Pr(";
        description = "Returns r, given X and Y";
        addItemWithImage(group, text, description, "help_images/rect_to_polar.jpg", new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                // createLabeledFunction pairs the label R►Pr with the function name
                // rectToPolarRName.
                keyboardListener.insert(FunctionFactory.createLabeledFunction("R►Pr", FunctionNames.rectToPolarRName));
                return false;
            }
        });

        text = "R►Pθ(";
        description = "Returns θ, given X and Y";
        // R►Pr( and R►Pθ( share one help image, as do P►Rx( and P►Ry( below.
        addItemWithImage(group, text, description, "help_images/rect_to_polar.jpg", new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                // This entry and the two P►R entries take ready-made templates from
                // DefaultTemplates instead of building a function token here.
                keyboardListener.insert(DefaultTemplates.rectToPolarTheta());
                return false;
            }
        });

        text = "P►Rx(";
        description = "Returns x, given R and θ";
        addItemWithImage(group, text, description, "help_images/polar_to_rect.jpg", new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(DefaultTemplates.polarToRectX());
                return false;
            }
        });

        text = "P►Ry(";
        description = "Returns y, given R and θ";
        addItemWithImage(group, text, description, "help_images/polar_to_rect.jpg", new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(DefaultTemplates.polarToRectY());
                return false;
            }
        });

    }


    /**
     * build popup menu
     */
    @Override
    public ArrayList<MenuGroup> build() {
        // A new list is made on every call, so separate popups never share groups.
        ArrayList<MenuGroup> groups = new ArrayList<>();
        addAngleItems(groups);
        return groups;
    }
}
