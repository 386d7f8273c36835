/*
 * Robolectric tests that open each TI-84 menu by its key, pick a tab and entry by label through
 * Screen, type the arguments and read the answer from the last line of the home page. Other tests
 * check tab counts, which tab is selected, and that a help image is fetched into the cache and
 * shown. Every test starts from the activity built in start().
 */
package ti84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.tool.calculator.casio.fx991.es.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Ti84MenuTest {
    private Activity activity;
    private Screen screen;

    @Before
    public void start() {
        // Picasso takes its context from this provider, so the provider is set up before the
        // activity that may load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(Ti84Activity.class).setup().get();
        screen = new Screen(activity);
    }

    /**
     * Presses the keys in order, then returns the last home-page line, where the answer appears.
     */
    private String result(String... keys) {
        screen.press(keys);
        List<String> lines = screen.lines("home_page");
        return lines.get(lines.size() - 1);
    }

    /**
     * Counts the tabs of the open menu; the APPS and VARS menus give 0.
     */
    private int tabs() {
        return ((TabLayout) screen.menu().findViewById(R.id.tab_layout)).getTabCount();
    }

    @Test
    public void mathMenuInsertsAndRemembersItsTab() {
        screen.press("btn_ti84_math");
        assertEquals(4, tabs());
        // iPart(3.7) drops the fraction and gives 3, and the popup must be closed after the entry
        // is inserted.
        assertEquals("3", result("tab:NUMBER", "menu:iPart(", "btn_three", "btn_decimal_separator", "btn_seven",
                "btn_closed_parentheses", "btn_equals"));
        assertFalse(Screen.popup().isShowing());
        // 5 nCr 2 = 5·4/2 = 10.
        assertEquals("10", result("btn_five", "btn_ti84_math", "tab:PROBAB", "menu:nCr", "btn_two", "btn_equals"));
        screen.press("btn_ti84_math");
        // PROBAB, the tab used last, is selected at position 3 when MATH opens again.
        assertEquals(3, ((TabLayout) screen.menu().findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void infoShowsTheHelpImageFromStorage() {
        screen.press("btn_ti84_math", "tab:NUMBER");
        // A collection before the download ends loses neither the image nor the spinner's end.
        new Handler(Looper.getMainLooper()).post(System::gc);
        screen.press("info:iPart(");
        // After a second of idling, the spinner must be hidden, the flipper must show its second
        // child, and the image must exist in the cache.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.menu().findViewById(R.id.progress_bar).getVisibility());
        assertEquals(1, ((ViewFlipper) screen.menu().findViewById(R.id.view_flipper)).getDisplayedChild());
        assertTrue(new File(activity.getCacheDir(), "help_images/ipart_fpart.jpg").isFile());
    }

    @Test
    public void testMenuComparesAndLogicMenuCombines() {
        // 3 ≥ 2 is true and gives 1, while 1 and 0 gives 0.
        assertEquals("1", result("btn_three", "btn_shift", "btn_ti84_math", "tab:TEST", "menu:≥", "btn_two",
                "btn_equals"));
        assertEquals("0", result("btn_one", "btn_shift", "btn_ti84_math", "tab:LOGIC", "menu:and", "btn_zero",
                "btn_equals"));
    }

    @Test
    public void matrixMenuMathComputes() {
        screen.press("btn_shift", "btn_reciprocal");
        assertEquals(3, tabs());
        // cumSum of {1,2,3} gives the running sums 1, 1+2 and 1+2+3.
        assertEquals("{1,3,6}", result("tab:MATH", "menu:cumSum(", "btn_shift", "btn_multiply",
                "btn_one", "btn_comma", "btn_two", "btn_comma", "btn_three", "btn_equals"));
    }

    @Test
    public void statMenuInsertsItsFunctions() {
        // The mean of 1 and 3 is 2.
        assertEquals("2", result("btn_ti84_stat", "menu:Mean", "btn_shift", "btn_multiply", "btn_one",
                "btn_comma", "btn_three", "btn_equals"));
    }

    @Test
    public void listMenuSumsASequence() {
        // seq(X,X,1,4) builds {1,2,3,4}, which sums to 10; the two closing parentheses end seq(
        // and then sum(.
        assertEquals("10", result("btn_shift", "btn_ti84_stat", "tab:MATH", "menu:sum(", "btn_shift",
                "btn_ti84_stat", "tab:OPS", "menu:seq(", "btn_ti84_graph_variable", "btn_comma",
                "btn_ti84_graph_variable", "btn_comma", "btn_one", "btn_comma", "btn_four",
                "btn_closed_parentheses", "btn_closed_parentheses", "btn_equals"));
    }

    @Test
    public void appsAndVarsOpenTheirEmptyMenus() {
        screen.press("btn_ti84_apps");
        assertTrue(Screen.popup().isShowing());
        // The popup opens even though the menu has no tabs.
        assertEquals(0, tabs());
        screen.press("btn_ti84_vars");
        assertEquals(0, tabs());
    }

    @Test
    public void angleMenuConvertsToPolar() {
        // The polar radius of (3, 4) is √(9+16) = 5.
        assertEquals("5", result("btn_shift", "btn_ti84_apps", "menu:R►Pr(", "btn_three", "btn_comma", "btn_four",
                "btn_closed_parentheses", "btn_equals"));
    }

    @Test
    public void distributionMenuGivesNormalDensity() {
        // The density at the mean of the standard normal stays exact as 1/Sqrt(2*Pi) rather than
        // becoming a decimal.
        assertEquals("1/Sqrt(2*Pi)", result("btn_shift", "btn_ti84_vars", "menu:normalpdf(", "btn_zero",
                "btn_comma", "btn_zero", "btn_comma", "btn_one", "btn_closed_parentheses", "btn_equals"));
    }

    @Test
    public void hyperbolicMenuComputes() {
        assertEquals("0", result("btn_shift", "btn_zero", "menu:Sinh(", "btn_zero", "btn_closed_parentheses",
                "btn_equals"));
    }

    @Test
    public void functionKeysOpenTheirTab() {
        screen.press("btn_alpha", "btn_graph_entries");
        assertEquals(0, ((TabLayout) screen.menu().findViewById(R.id.tab_layout)).getSelectedTabPosition());
        screen.press("btn_alpha", "btn_conversion");
        assertEquals(2, ((TabLayout) screen.menu().findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // The right arrow moves from the value box to the base box, and log base 2 of 8 is 3.
        assertEquals("3", result("btn_alpha", "btn_graph_window", "menu:logBase(", "btn_eight", "btn_right",
                "btn_two", "btn_equals"));
    }

    @Test
    public void arrowsReachEachBoxOfATemplateAndKeysTypeOverIt() {
        // The index 3 and the radicand 8 give ∛8 = 2; nDeriv of X² at X = 3 gives the derivative
        // 2X, which is 6.
        assertEquals("2", result("btn_ti84_math", "menu:x√(", "btn_three", "btn_right", "btn_eight", "btn_equals"));
        assertEquals("6", result("btn_ti84_math", "menu:nDeriv(", "btn_ti84_graph_variable",
                "btn_square", "btn_right", "btn_ti84_graph_variable", "btn_right", "btn_three", "btn_right",
                "btn_equals"));
    }
}
