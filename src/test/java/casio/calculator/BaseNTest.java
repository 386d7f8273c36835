/*
 * Robolectric tests that open the Casio activity and switch it to base-N with SHIFT 3. They press
 * keys by view-id name through Screen and read the history list. They cover which key selects each
 * base, how the bit length sets the width of negatives and rotations, and the error lines shown
 * for bad input.
 */
package casio.calculator;

import static org.junit.Assert.assertEquals;

import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ti84.Screen;

@RunWith(RobolectricTestRunner.class)
public class BaseNTest {
    private Screen screen;

    /**
     * Every test gets a new activity that is already in base-N, so keys carry their base labels
     * from the first press.
     */
    @Before
    public void start() {
        screen = new Screen(Robolectric.buildActivity(CasioActivity.class).setup().get());
        // SHIFT 3 is BASE.
        screen.press("btn_shift", "btn_three");
    }

    /**
     * Presses the keys, then returns the bottom line of the history list, which is the newest line
     * shown.
     */
    private String result(String... keys) {
        screen.press(keys);
        List<String> lines = screen.lines("history_list");
        return lines.get(lines.size() - 1);
    }

    @Test
    public void keysShowBaseLabelsAndComputeInTheBase() {
        assertEquals("HEX", ((CommandKeyView) screen.view("btn_power")).getLabel(KeyMode.NORMAL).toString());
        assertEquals("F", result("btn_power", "btn_tan", "btn_tan", "btn_calc", "btn_zero", "btn_tan", "btn_equals"));
        assertEquals("10", result("btn_square", "btn_five", "btn_s_to_d", "btn_one", "btn_equals"));
        // btn_log10 selects binary here: 101 + 1 gives 110.
        assertEquals("110", result("btn_log10", "btn_one", "btn_zero", "btn_one", "btn_add", "btn_one", "btn_equals"));
        // MODE leaves base-N.
        assertEquals("4", result("btn_modes", "btn_two", "btn_add", "btn_two", "btn_equals"));
    }

    @Test
    public void bitLengthSetsTheWidthOfNegativesAndRotations() {
        assertEquals("-1", result("btn_shift", "btn_one", "btn_square", "btn_zero", "btn_subtract", "btn_one",
                "btn_equals"));
        // At the width set by the previous line, -1 shown in hex is FF, eight bits of ones. The
        // next line widens it to sixteen F digits.
        assertEquals("FF", result("btn_power"));
        assertEquals("FFFFFFFFFFFFFFFF", result("btn_shift", "btn_four"));
        // 8-bit rotation: 81 ROL 1 = 03; 01 ROR 1 = 80.
        assertEquals("3", result("btn_shift", "btn_one", "btn_eight", "btn_one", "btn_rcl", "btn_one", "btn_equals"));
        assertEquals("80", result("btn_one", "btn_eng", "btn_one", "btn_equals"));
        assertEquals("FE", result("btn_log_n", "btn_one", "btn_equals"));
    }

    @Test
    public void mistakesShowTheMessage() {
        screen.press("btn_equals", "btn_one", "btn_divied", "btn_zero", "btn_equals", "btn_clear", "btn_log10",
                "btn_two", "btn_equals");
        // Each error adds its own line in order. After the binary syntax error the entry stays
        // editable, with the cursor mark after the 2 that BIN rejected.
        assertEquals("[ERR:Empty expression, ERR:Division by zero, ERR:Syntax error: 2 in BIN, 2▏]",
                screen.lines("history_list").toString());
    }
}
