/*
 * Robolectric tests of the TI-84 activity through Screen. The home page lists each evaluated entry
 * followed by its result, with the current entry last and marked with a cursor. The tests check
 * the page layout and key labels, evaluation and continuing from Ans, error lines, shifted
 * functions under the angle unit, store and recall, editing, implied products, alpha lock, and the
 * bracket, list and matrix templates.
 */
package ti84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import casio.view.dialog.PositionPicker;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Ti84ActivityTest {
    /**
     * Each listed key must exist and be a CommandKeyView with a normal label; otherwise view
     * throws or the cast fails.
     */
    private static final String[] KEYS = {"btn_graph_entries", "btn_graph_window", "btn_zoom", "btn_conversion",
            "btn_graph", "btn_shift", "btn_ti84_mode", "btn_delete", "btn_up", "btn_down", "btn_left", "btn_right",
            "btn_alpha", "btn_ti84_graph_variable", "btn_ti84_stat", "btn_ti84_math", "btn_ti84_apps",
            "btn_ti84_prgm", "btn_ti84_vars", "btn_clear", "btn_reciprocal", "btn_sin", "btn_cos", "btn_tan",
            "btn_power", "btn_square", "btn_comma", "btn_open_parentheses", "btn_closed_parentheses", "btn_divied",
            "btn_log10", "btn_seven", "btn_eight", "btn_nine", "btn_multiply", "btn_ln", "btn_four", "btn_five",
            "btn_six", "btn_subtract", "btn_store", "btn_one", "btn_two", "btn_three", "btn_add", "btn_zero",
            "btn_decimal_separator", "btn_neg", "btn_equals"};

    private AppCompatActivity activity;
    private Screen screen;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Ti84Activity.class).setup().get();
        screen = new Screen(activity);
    }

    private List<String> home() {
        return screen.lines("home_page");
    }

    /**
     * The last home line is the newest result, or the entry with its cursor mark while it is being
     * typed.
     */
    private String last() {
        List<String> lines = home();
        return lines.get(lines.size() - 1);
    }

    @Test
    public void startShowsTheScreenAndEveryBoundKey() {
        ViewFlipper pages = (ViewFlipper) screen.view("view_flipper");
        // The flipper holds three pages and shows the home page first.
        assertEquals(3, pages.getChildCount());
        assertEquals(screen.view("home_page"), pages.getCurrentView());
        for (String key : KEYS) {
            CommandKeyView view = (CommandKeyView) screen.view(key);
            assertNotNull(key, view.getLabel(KeyMode.NORMAL));
        }
        assertEquals("sin", ((CommandKeyView) screen.view("btn_sin")).getLabel(KeyMode.NORMAL).toString());
        assertEquals("sin⁻¹", ((CommandKeyView) screen.view("btn_sin")).getLabel(KeyMode.SHIFT).toString());
        assertEquals("e", ((CommandKeyView) screen.view("btn_sin")).getLabel(KeyMode.ALPHA));
    }

    @Test
    public void enterEvaluatesTheEntry() {
        screen.press("btn_two", "btn_add", "btn_three", "btn_equals");
        assertEquals("[2+3, 5]", home().toString());
        // A decimal input gives decimal output: 1.5×(⁻2)^2 = 1.5×4 = 6.0.
        screen.press("btn_one", "btn_decimal_separator", "btn_five", "btn_multiply", "btn_open_parentheses",
                "btn_neg", "btn_two", "btn_closed_parentheses", "btn_power", "btn_two", "btn_equals");
        assertEquals("6.0", last());
        // An operator first continues the answer.
        screen.press("btn_divied", "btn_three", "btn_equals");
        // The divide key pressed first inserted Ans, so 6.0÷3 gives 2.0.
        assertEquals("[2+3, 5, 1.5×(⁻2)^2, 6.0, Ans÷3, 2.0]", home().toString());
    }

    @Test
    public void mistakesShowTheMessage() {
        screen.press("btn_equals", "btn_two", "btn_add", "btn_equals");
        // An empty entry and the incomplete 2+ each add an error line, and 2+ stays editable.
        assertEquals("[ERR:Empty expression, ERR:Syntax error, 2+▏]", home().toString());
        screen.press("btn_clear", "btn_one", "btn_divied", "btn_zero", "btn_equals");
        // The division error is second from the end because the entry line stays last.
        assertEquals("ERR:Division by zero", home().get(home().size() - 2));
    }

    @Test
    public void functionsFollowTheirLabelsAndTheAngleUnit() {
        screen.press("btn_shift", "btn_square", "btn_nine", "btn_closed_parentheses", "btn_equals");
        assertEquals("3", last());
        screen.press("btn_shift", "btn_log10", "btn_two", "btn_equals");
        // The history shows the unclosed 10^(2 as typed, and it still evaluates to 100.
        assertEquals("[√(9), 3, 10^(2, 100]", home().toString());
        // DRG: radian to degree.
        screen.press("btn_graph_window", "btn_sin", "btn_three", "btn_zero", "btn_closed_parentheses", "btn_equals");
        assertEquals("1/2", last());
        screen.press("btn_shift", "btn_sin", "btn_one", "btn_equals");
        assertEquals("90", last());
    }

    @Test
    public void modifiersStoreRecallAndEdit() {
        screen.press("btn_five", "btn_store", "btn_alpha", "btn_ti84_math", "btn_equals",
                "btn_alpha", "btn_ti84_math", "btn_multiply", "btn_two", "btn_equals");
        assertEquals("[5→A, 5, A×2, 10]", home().toString());
        // RCL puts the variable's content.
        screen.press("btn_shift", "btn_store", "btn_alpha", "btn_ti84_math");
        // The stored 5 becomes entry text rather than a reference to A.
        assertEquals("5▏", last());
        screen.press("btn_clear", "btn_neg", "btn_four", "btn_equals", "btn_shift", "btn_neg", "btn_add",
                "btn_one", "btn_equals");
        // The shifted negate key brings back the previous answer ⁻4, so adding 1 gives -3.
        assertEquals("-3", last());
        screen.press("btn_one", "btn_two", "btn_three", "btn_left", "btn_delete", "btn_right", "btn_four");
        // After LEFT, DEL removes the 2 before the cursor and RIGHT moves past the 3, so the 4 is
        // appended, giving 134.
        assertEquals("134▏", last());
    }

    @Test
    public void aWordBeforeABracketIsAProduct() {
        screen.press("btn_five", "btn_store", "btn_alpha", "btn_multiply", "btn_equals", "btn_shift", "btn_power",
                "btn_alpha", "btn_multiply", "btn_square", "btn_equals");
        // The stored 5 is squared and multiplied by Pi, which gives 25*Pi with no operator typed.
        assertEquals("25*Pi", last());
        screen.press("btn_shift", "btn_power", "btn_open_parentheses", "btn_two", "btn_closed_parentheses",
                "btn_equals");
        // Pi followed by (2) is read as a product, not as a call.
        assertEquals("2*Pi", last());
    }

    @Test
    public void alphaLockKeepsLettersUntilAlphaAndLetsOtherKeysWork() {
        screen.press("btn_four", "btn_store", "btn_alpha", "btn_ti84_math", "btn_equals",
                "btn_five", "btn_store", "btn_alpha", "btn_ti84_apps", "btn_equals",
                "btn_shift", "btn_alpha", "btn_ti84_math", "btn_ti84_apps");
        // With A = 4 and B = 5, the lock types both letters with no ALPHA in between.
        assertEquals("AB▏", last());
        screen.press("btn_alpha", "btn_multiply", "btn_two", "btn_equals");
        // ALPHA ends the lock, so × and 2 are typed as usual, and AB×2 = 4×5×2 = 40.
        assertEquals("40", last());
        // Keys without a letter run their main command and the lock stays on.
        screen.press("btn_shift", "btn_alpha", "btn_ti84_math", "btn_ti84_apps", "btn_equals", "btn_ti84_math");
        // With the lock on again, the equals key still evaluates AB to 20, and the next letter key
        // types A.
        assertEquals("[4→A, 4, 5→B, 5, AB×2, 40, AB, 20, A▏]", home().toString());
    }

    @Test
    public void templatesEvaluate() {
        screen.press("btn_shift", "btn_open_parentheses", "btn_six", "btn_right", "btn_divied", "btn_three",
                "btn_equals");
        // SHIFT ( wraps the 6 in brackets, and RIGHT leaves them before the ÷.
        assertEquals("[(6)÷3, 2]", home().toString());
        screen.press("btn_shift", "btn_multiply", "btn_one", "btn_comma", "btn_two", "btn_equals");
        // SHIFT × starts a list, and the comma separates its items.
        assertEquals("{1,2}", last());
        screen.press("btn_alpha", "btn_zoom");
        // ALPHA ZOOM opens the size picker as a fragment; select(2,2) asks for a 2 by 2 matrix,
        // and idling lets the template appear.
        PositionPicker picker = (PositionPicker) activity.getSupportFragmentManager().findFragmentByTag("PositionPicker");
        picker.select(2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        screen.press("btn_one", "btn_right", "btn_two", "btn_right", "btn_right", "btn_three", "btn_right",
                "btn_four", "btn_equals");
        // RIGHT moves from cell to cell. Whitespace is removed before comparing because the matrix
        // text may contain spaces or line breaks.
        assertTrue(last(), last().replaceAll("\\s", "").equals("{{1,2},{3,4}}"));
    }
}
