/*
 * Provides the shared machinery behind TI-84 style popup menus. A subclass supplies build(), which
 * returns a list of MenuGroup objects, and showPopup or showSmallPopup turns that list into a
 * PopupWindowMenu anchored to a view. The protected add* helpers wrap each entry in a MenuItem
 * that holds its label, an optional description, its help sources and a CommandHandler that acts
 * on the KeyboardListener when the entry is chosen. The package-private helpers add ready-made
 * entries for common math templates, so several builders can reuse them. The only stored state is
 * the CalculatorContext, which supplies the activity that hosts the popup.
 */
package ti84.menu.builder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duy.common.utils.DLog;

import java.util.ArrayList;
import java.util.List;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.engine.command.handler.CommandHandler;
import casio.text.HtmlTextUtils;
import ti84.labels.LabelSource;
import ti84.labels.TextItem;
import ti84.labels.TitledItem;
import ti84.menu.PopupWindowMenu;
import ti84.menu.group.MenuGroup;
import ti84.menu.group.MenuItem;

public abstract class AbstractMenuBuilder {
    /**
     * Set once in the constructor; showSmallPopup calls getActivity() on it, so it has to be
     * non-null by the time a popup is shown.
     */
    private CalculatorContext context;

    /**
     * Package-private, so only builders in this package can extend this class.
     */
    AbstractMenuBuilder(CalculatorContext context) {
        this.context = context;
    }


    /**
     * build popup menu
     */
    public abstract ArrayList<MenuGroup> build();


    public void showPopup(@NonNull KeyboardListener keyboardListener, @NonNull View anchorView) {
        // Takes the default small layout, which passes selectedTab as -1.
        showPopupDefault(keyboardListener, anchorView);
    }


    /**
     * show popup, use default small layout
     *
     * @param keyboardListener - keyboard
     * @param anchorView       - view to positioning popup
     */
    private void showPopupDefault(@NonNull KeyboardListener keyboardListener, @NonNull View anchorView) {
        // The value -1 is handed to PopupWindowMenu unchanged; how it treats that tab index is up
        // to that class.
        showSmallPopup(keyboardListener, anchorView, -1);
    }


    /**
     * show ti-84 plus small popup menu
     *
     * @param keyboardListener - input listener
     */
    public void showSmallPopup(@NonNull KeyboardListener keyboardListener, @NonNull View anchorView, final int selectedTab) {
        // The debug string is only assembled when DLog.ENABLED is set, so the concatenation costs
        // nothing otherwise.
        if (DLog.ENABLED)
            DLog.debug("AbstractMenuBuilder", "showSmallPopup() called with: keyboardListener = [" + keyboardListener + "], anchorView = [" + anchorView + "]");
        androidx.appcompat.app.AppCompatActivity activity = context.getActivity();
        // build() runs again for every popup, so each showing gets freshly created groups and
        // handlers, and a subclass's build() output takes effect on the next show.
        PopupWindowMenu popupMenu = new PopupWindowMenu(activity, keyboardListener, build(), true, selectedTab);
        popupMenu.showAsDropDown(anchorView);
    }

    protected void addItem(@NonNull MenuGroup group, @NonNull CharSequence text, CommandHandler<Boolean, KeyboardListener> handler) {
        // A bare entry: the description is null and the help-source list is empty.
        group.addItem(new MenuItem(text, null, new ArrayList<LabelSource>(), handler));
    }


    protected void addItemWithHelp(@NonNull MenuGroup group, @NonNull CharSequence text, String description, @NonNull CommandHandler<Boolean, KeyboardListener> handler) {
        // Passes a null resource down; addItemWithImages skips null entries, so the item keeps its
        // description but gets no help sources.
        addItemWithImage(group, text, description, null, handler);
    }

    protected void addItemWithImage(@NonNull MenuGroup group, @NonNull CharSequence text, String description, String resource, @NonNull CommandHandler<Boolean, KeyboardListener> handler) {
        // Wraps the single path in a one-element array so all image helpers share one filtering
        // path; a null resource gives an empty source list.
        addItemWithImages(group, text, description, new String[]{resource}, handler);
    }

    protected void addItemWithImages(@NonNull MenuGroup group, @NonNull CharSequence text, String description, @Nullable String[] resources, @NonNull CommandHandler<Boolean, KeyboardListener> handler) {
        // Help sources are chosen by file suffix and keep the array order, e.g. {"a.jpg", "b.md"}
        // gives a TextItem and then a TitledItem. A null array, null entries and any other suffix
        // are dropped without error. The suffix test is case-sensitive, so "pic.PNG" is skipped.
        List<LabelSource> labelSources = new ArrayList<>();
        if (resources != null) {
            for (String res : resources) {
                if (res == null) continue;
                if (res.endsWith(".jpg") || res.endsWith(".jpeg") || res.endsWith(".png")) {
                    labelSources.add(new TextItem(res));
                } else if (res.endsWith(".md")) {
                    labelSources.add(new TitledItem(res));
                }
            }
        }
        // The item is added even when no help source survives the filtering.
        group.addItem(new MenuItem(text, description, labelSources, handler));
    }

    public CalculatorContext getContext() {
        return context;
    }


    void addMixedFraction(@NonNull MenuGroup group) {
        // The handler returns whatever insertMixedFraction reports, unlike the fraction, integral
        // and permutation helpers, which always return false.
        addItemWithImage(group, "Un/d", "Displays the mixed number template in MathPrint™ mode. In Classic mode, displays a small u between the whole number and fraction", "help_images/mixed_fraction.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                return keyboardListener.insertMixedFraction();
            }
        });
    }


    void addPlaceholder(@NonNull MenuGroup group, CharSequence text, String description, CommandHandler<Boolean, KeyboardListener> handler) {
        /* no-op */
    }


    void addFraction(@NonNull MenuGroup group) {
        // One help image; the handler inserts the fraction template and returns false.
        addItemWithImage(group, "n/d", "Displays the fraction template in MathPrint™ mode. In Classic mode, displays a thick fraction bar between the numerator and the denominator.", "help_images/fraction.jpg", new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insertFractionTemplate();
                return false;
            }
        });
    }

    void addIntegral(@NonNull MenuGroup group) {
        // A single-path array here behaves exactly like calling addItemWithImage with that path.
        addItemWithImages(group, "fnInt(", "Computes the function integral.", new String[]{"help_images/integral.jpg"}, new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insertIntegral();
                return false;
            }
        });
    }


    void addSummation(@NonNull MenuGroup group) {
        // Text help only, so this entry has a description but no help sources.
        addItemWithHelp(group, "summation Σ(", "Returns the sum of elements of list from start to end, where start <= end.", new CommandHandler<Boolean, KeyboardListener>() {

            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                keyboardListener.insertSummation();
                return false;
            }
        });
    }

    void addPermutation(@NonNull MenuGroup group) {
        // nPr and nCr attach the same two help images, which become two TextItems in array order;
        // only the inserted command differs.
        addItemWithImages(group, "nPr", "Number of permutations", new String[]{"help_images/combination_permutation.jpg", "help_images/combination_permutation2.jpg"}, new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                keyboardListener.insertPermutation();
                return false;
            }
        });
    }



    void addCombination(@NonNull MenuGroup group) {
        addItemWithImages(group, "nCr", "Number of combinations", new String[]{"help_images/combination_permutation.jpg", "help_images/combination_permutation2.jpg"}, new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                keyboardListener.insertCombination();
                return false;
            }
        });
    }

    void addFactorial(@NonNull MenuGroup group) {
        // The handler returns the listener's own result from insertFactorial.
        addItemWithImage(group, "!", "Factorial", "help_images/factorial.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                return keyboardListener.insertFactorial();
            }
        });
    }

    void addNumericalDerivative(@NonNull MenuGroup group) {
        addItemWithImages(group, "nDeriv(", "Computes the numerical derivative", new String[]{"help_images/derivative_1.jpg", "help_images/derivative_2.jpg"}, new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View textView) {
                // nDeriv( inserts the generic three-argument template rather than a dedicated
                // derivative call.
                keyboardListener.insertThreeArgumentTemplate();
                return false;
            }
        });
    }

    void addNthRoot(@NonNull MenuGroup group) {
        // The label is built from HTML so the index x appears as a small superscript before the
        // radical sign.
        CharSequence title = HtmlTextUtils.fromHtml("<sup><small>x</small></sup>√(");
        addItemWithImage(group, title, "Calculates the n-th root.", "help_images/nth_root.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                return keyboardListener.insertRootTemplate();
            }
        });
    }

    void addLogBase(@NonNull MenuGroup group) {
        // Text help only; the handler passes on the result of insertLogBase.
        addItemWithHelp(group, "logBase(", "Returns the logarithm of a specifed value determined from a specified base: logBASE(value, base).", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                return keyboardListener.insertLogBase();
            }
        });
    }


    void addAbsoluteValue(@NonNull MenuGroup group) {
        addItemWithImage(group, "abs(", "Absolute value", "help_images/abs.jpg", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                return keyboardListener.insertAbs();
            }
        });
    }


    void addSquareRoot(@NonNull MenuGroup group) {
        addItemWithHelp(group, "√(", "Square root", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                // The square-root entry is served by the listener's squareShift() call, and the
                // handler returns false.
                keyboardListener.squareShift();
                return false;
            }
        });
    }

    void addCubeRoot(@NonNull MenuGroup group) {
        addItemWithHelp(group, "³√(", "Cube root", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                keyboardListener.insertCubeRoot();
                return false;
            }
        });
    }

    void addPower(@NonNull MenuGroup group) {
        addItemWithHelp(group, "^", "Raises a value to a power", new CommandHandler<Boolean, KeyboardListener>() {
            @Override
            public Boolean handle(@NonNull KeyboardListener keyboardListener, View view) {
                keyboardListener.power();
                return false;
            }
        });
    }

};
