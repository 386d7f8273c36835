/*
 * Builds three matrix menus: NAMES, MATH and EDIT. NAMES and EDIT both list the names from
 * getEmptyNames10, labelled by formatLabel. A NAMES entry inserts the matrix expression made from
 * its name, while an EDIT entry hands that expression to the editor's loadItem. MATH lists matrix
 * operations, each inserting a function token from FunctionFactory, except abs, which delegates to
 * the listener's insertAbs.
 */
package ti84.menu.builder;

import android.view.View;

import java.util.ArrayList;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.math.token.expression.Expression;
import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.matrix.MatrixToken;
import casio.engine.command.handler.CommandHandler;
import ti84.d.a.math.MathFunctions;
import ti84.config.matrix.MatrixTokens;
import ti84.menu.group.MenuGroup;
import ti84.ui.EditorActions;

public class NamesMathMenu extends AbstractMenuBuilder {

    public NamesMathMenu(CalculatorContext context) {
        super(context);
    }

    // Appends the dimensions when the name holds a single matrix
    private CharSequence formatLabel(String name) {
        // Parses the name into an expression; a size suffix is added only when the result is
        // exactly one token and that token is a matrix.
        Expression matrix = MatrixTokens.matrixFromText(name);
        // The size test comes first, so first() is reached only on a one-token list, and isMatrix
        // guards the cast on the next line.
        if (matrix.getTokens().size() == 1 && matrix.getTokens().first().isMatrix()) {
            MatrixToken token = (MatrixToken) matrix.getTokens().first();
            // For a matrix token with 2 rows and 3 columns this yields the name followed by "
            // [2×3]"; any other result returns the name unchanged.
            return name + " [" + token.getRows() + "×" + token.getColumns() + "]";
        }
        return name;
    }

    private void addNameItems(ArrayList<MenuGroup> result) {
        MenuGroup nameGroup = new MenuGroup("NAMES");
        for (final String name : MatrixTokens.getEmptyNames10()) {
            // The label is computed once, while the menu is built, so a later change in the
            // matrix's size shows only after the menu is built again.
            addItem(nameGroup, formatLabel(name), new CommandHandler<Boolean, KeyboardListener>() {
                @Override
                public Boolean handle(KeyboardListener dv, View view) {
                    // A fresh expression is made from the name on each tap instead of reusing one
                    // made at build time.
                    dv.insert(MatrixTokens.matrixFromText(name));
                    return false;
                }
            });
        }
        result.add(nameGroup);
    }

    private void addMathItems(ArrayList<MenuGroup> result) {
        MenuGroup mathGroup = new MenuGroup("MATH");
        addItemWithImage(mathGroup, "det(", "Calculates the determinant.", "help_images/det.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                // The name passed to create is separate from the menu label, here Det for the
                // label det(; the label is only displayed.
                dv.insert(FunctionFactory.create("Det"));
                return false;
            }
        });
        addItemWithHelp(mathGroup, "Transpose", "Transposes the matrix.", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create("Transpose"));
                return false;
            }
        });
        addItemWithImage(mathGroup, "dim(", "Returns the matrix dimensions.", "help_images/dim.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create("Dimensions"));
                return false;
            }
        });
        // Fill, MatrTolist and ListTomatr are added through addPlaceholder instead of the image or
        // help variants, yet their handlers still insert a function token like the others.
        addPlaceholder(mathGroup, "Fill(", "Fills all elements with a constant.", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create("Fill"));
                return false;
            }
        });
        // The only entry in this group with two help images, passed together as an array.
        addItemWithImages(mathGroup, "identity(", "Returns the identity matrix.", new String[]{"help_images/identity_matrix.jpg", "help_images/identity_matrix2.jpg"}, new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create("IdentityMatrix"));
                return false;
            }
        });
        addItemWithImage(mathGroup, "randM(", "Returns a random matrix.", "help_images/rand_matrix.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                // randM, augment, rref, rowSwap and the three row-arithmetic entries take their
                // internal names from MathFunctions.FunctionNames instead of string literals.
                dv.insert(FunctionFactory.create(MathFunctions.FunctionNames.randMName));
                return false;
            }
        });
        addItemWithImage(mathGroup, "augment(", "Appends two matrices.", "help_images/matrix_augment.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create(MathFunctions.FunctionNames.augmentName));
                return false;
            }
        });
        addPlaceholder(mathGroup, "MatrTolist(", "Stores a matrix to a list.", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create("MatrTolist"));
                return false;
            }
        });
        addPlaceholder(mathGroup, "ListTomatr(", "Stores a list to a matrix.", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create("ListTomatr"));
                return false;
            }
        });
        addItemWithImage(mathGroup, "cumSum(", "Returns the cumulative sums of a matrix.", "help_images/cumsum.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create("cumSum"));
                return false;
            }
        });
        addItemWithImage(mathGroup, "rref(", "Returns the reduced row-echelon form.", "help_images/ref_rref.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create(MathFunctions.FunctionNames.rrefName));
                return false;
            }
        });
        addItemWithImage(mathGroup, "rowSwap(", "Swaps two rows of a matrix.", "help_images/row_swap.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.create(MathFunctions.FunctionNames.rowSwapName));
                return false;
            }
        });
        addItemWithImage(mathGroup, "row+(", "Adds two rows; stores in the second row.", "help_images/row_plus.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                // createLabeledFunction pairs a display label, here row+, with a separate internal
                // function name.
                dv.insert(FunctionFactory.createLabeledFunction("row+", MathFunctions.FunctionNames.rowPlusName));
                return false;
            }
        });
        addItemWithImage(mathGroup, "*row(", "Multiplies the row by a number.", "help_images/row_multiply.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.createLabeledFunction("*row", MathFunctions.FunctionNames.rowMultiplyName));
                return false;
            }
        });
        // Reuses the help image of the *row( entry above.
        addItemWithImage(mathGroup, "*row+(", "Multiplies the row, adds to the second row.", "help_images/row_multiply.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                dv.insert(FunctionFactory.createLabeledFunction("*row+", MathFunctions.FunctionNames.rowMultiplyPlusName));
                return false;
            }
        });
        addItemWithImage(mathGroup, "abs(", "Returns a matrix containing the absolute value of each element of matrix", "help_images/matrix_abs.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(KeyboardListener dv, View view) {
                // Unlike every other handler in this file, returns the listener's own result
                // instead of a fixed false.
                return dv.insertAbs();
            }
        });
        result.add(mathGroup);
    }

    private void addEditItems(ArrayList<MenuGroup> result) {
        MenuGroup editGroup = new MenuGroup("EDIT");
        // Uses the same name source as the NAMES group, and labels each name with formatLabel in
        // the same way.
        for (final String name : MatrixTokens.getEmptyNames10()) {
            addItem(editGroup, formatLabel(name), new CommandHandler<Boolean, KeyboardListener>() {
                @Override
                public Boolean handle(KeyboardListener dv, View view) {
                    // Listeners that are not EditorActions ignore the tap, and the handler still
                    // returns false.
                    if (dv instanceof EditorActions) {
                        ((EditorActions) dv).loadItem(MatrixTokens.matrixFromText(name));
                    }
                    return false;
                }
            });
        }
        result.add(editGroup);
    }

    @Override
    public ArrayList<MenuGroup> build() {
        ArrayList<MenuGroup> result = new ArrayList<>();
        // Groups are returned in call order: NAMES, then MATH, then EDIT.
        addNameItems(result);
        addMathItems(result);
        addEditItems(result);
        return result;
    }
}
