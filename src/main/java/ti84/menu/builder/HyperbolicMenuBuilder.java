/*
 * Builds a one-group popup menu of twelve hyperbolic entries: six hyperbolic functions followed by
 * their six inverses, in that order. Each entry inserts a function token through the
 * KeyboardListener and returns false. Tokens come from dedicated FunctionFactory methods where
 * this code uses them, and from FunctionFactory.create with a name string for Sech, Csch, ArcSech
 * and ArcCsch. The direct functions share one help image and the inverses share two, so every
 * entry has at least one help source.
 */
package ti84.menu.builder;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.engine.command.handler.CommandHandler;
import casio.calc.tokens.function.FunctionFactory;
import ti84.menu.group.MenuGroup;

public class HyperbolicMenuBuilder extends AbstractMenuBuilder {

    public HyperbolicMenuBuilder(CalculatorContext context) {
        super(context);
    }

    /**
     * Add hyperbolic functions
     */
    private void addHyperbolicItems(@NonNull ArrayList<MenuGroup> menuGroups) {
        // The group is filled first and appended to menuGroups only at the end of this method.
        MenuGroup group = new MenuGroup("Hyperbolic");

        String text;
        String description;

        // All three paths end in .jpg, so addItemWithImages turns each into a TextItem; image1
        // serves the direct functions, and image2 with image3 serve the inverses.
        String image1 = "help_images/sinh_cosh_tanh.jpg";
        String image2 = "help_images/inv_hyperbolic_funcs.jpg";
        String image3 = "help_images/inv_hyperbolic_funcs2.jpg";

        text = "Sinh(";
        description = "Hyperbolic sine";
        addItemWithImages(group, text, description, new String[]{image1}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.sinh());
                return false;
            }

        });

        text = "Cosh(";
        description = "Hyperbolic cosine";
        addItemWithImages(group, text, description, new String[]{image1}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.cosh());
                return false;
            }

        });

        text = "Tanh(";
        description = "Hyperbolic tangent";
        addItemWithImages(group, text, description, new String[]{image1}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.tanh());
                return false;
            }

        });

        text = "Coth(";
        description = "Hyperbolic cotangent";
        // Coth has a dedicated factory method, like Sinh, Cosh and Tanh above.
        addItemWithImages(group, text, description, new String[]{image1}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.coth());
                return false;
            }
        });

        text = "Sech(";
        description = "Hyperbolic secant";
        addItemWithImages(group, text, description, new String[]{image1}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                // Sech and Csch are created from a plain name string that matches the menu text
                // without its parenthesis.
                keyboardListener.insert(FunctionFactory.create("Sech"));
                return false;
            }
        });

        text = "Csch(";
        description = "Hyperbolic cosecant";
        addItemWithImages(group, text, description, new String[]{image1}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.create("Csch"));
                return false;
            }
        });

        //Inverse hyperbolic, arc
        text = "ArcSinh(";
        // The inverse entries attach two help images, image2 then image3, each becoming its own
        // help source in that order.
        description = "Hyperbolic arcsine";
        addItemWithImages(group, text, description, new String[]{image2, image3}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.asinh());
                return false;
            }
        });

        text = "ArcCosh(";
        description = "Hyperbolic arccosine";
        addItemWithImages(group, text, description, new String[]{image2, image3}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.acosh());
                return false;
            }
        });

        text = "ArcTanh(";
        description = "Hyperbolic arctangent";
        addItemWithImages(group, text, description, new String[]{image2, image3}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.atanh());
                return false;
            }
        });

        text = "ArcCoth(";
        description = "Inverse hyperbolic cotangent";
        addItemWithImages(group, text, description, new String[]{image2, image3}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                // ArcCoth has a dedicated factory method, while ArcSech and ArcCsch below are
                // created from name strings.
                keyboardListener.insert(FunctionFactory.acoth());
                return false;
            }
        });

        text = "ArcSech(";
        description = "Inverse hyperbolic secant";
        addItemWithImages(group, text, description, new String[]{image2, image3}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.create("ArcSech"));
                return false;
            }
        });

        text = "ArcCsch(";
        description = "Inverse hyperbolic cosecant";
        addItemWithImages(group, text, description, new String[]{image2, image3}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insert(FunctionFactory.create("ArcCsch"));
                return false;
            }
        });
        // Appending after all twelve entries means the group is already complete when it joins the
        // list.
        menuGroups.add(group);
    }


    /**
     * build popup menu
     */
    @Override
    public ArrayList<MenuGroup> build() {
        // A new list is built per call, so each popup gets its own group and handlers.
        ArrayList<MenuGroup> groups = new ArrayList<>();
        addHyperbolicItems(groups);
        return groups;
    }
}
