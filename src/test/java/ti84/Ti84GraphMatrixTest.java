/*
 * Robolectric tests that drive the TI-84 activity by key ids through the Screen helper and check
 * what its pages and views show. The graph test types Y1=X², draws the graph into a bitmap and
 * probes its pixels, then commits the parametric graph mode and checks the editor of a newly built
 * activity. The matrix test fills cells in the matrix editor and takes the determinant on the home
 * page.
 */
package ti84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import casio.graph.view.GraphView;

import com.tool.calculator.casio.fx991.es.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * Native graphics mode lets draw() paint real pixels into the bitmap, and the pixel checks depend
 * on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Ti84GraphMatrixTest {
    private Activity activity;
    private Screen screen;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Ti84Activity.class).setup().get();
        screen = new Screen(activity);
    }

    @Test
    public void yEditorKeepsTheEntryAndGraphPlotsIt() {
        screen.press("btn_graph_entries", "btn_ti84_graph_variable", "btn_square", "btn_equals");
        assertEquals("Y1=X²", screen.lines("graph_data_page").get(0));
        screen.press("btn_graph");
        ViewGroup container = (ViewGroup) screen.view("fragment_container");
        // The test checks the container's last child as the graph view.
        View graph = container.getChildAt(container.getChildCount() - 1);
        assertTrue(graph instanceof GraphView && graph.getVisibility() == View.VISIBLE);
        Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(bitmap));
        // (2, 4) lies on the parabola, (2, -4) does not; the window is -10..10 on both axes.
        int x = graph.getWidth() * 12 / 20;
        assertEquals(Color.BLUE, near(bitmap, x, graph.getHeight() * 6 / 20));
        assertEquals(Color.WHITE, bitmap.getPixel(x, graph.getHeight() * 14 / 20));
        // MODE closes the graph.
        screen.press("btn_ti84_mode");
        assertEquals(View.GONE, graph.getVisibility());

        // A parametric pair keeps its X and Y apart.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.pref_key_ti84_graph_mode), "PARAMETRIC").commit();
        // The preference is committed before this second activity is built, and the rest of the
        // test drives only the new one.
        screen = new Screen(Robolectric.buildActivity(Ti84Activity.class).setup().get());
        screen.press("btn_graph_entries", "btn_down", "btn_down", "btn_two", "btn_equals", "btn_three", "btn_equals",
                "btn_up", "btn_up");
        assertEquals(Arrays.asList("X2T=2▏", "Y2T=3"), screen.lines("graph_data_page").subList(2, 4));
    }

    /**
     * Checks the seven rows from y-3 to y+3 for blue, so a curve drawn a few pixels off the
     * computed row still passes; otherwise it returns the centre pixel, and a failed assertion
     * then reports that colour.
     */
    private static int near(Bitmap bitmap, int x, int y) {
        for (int dy = -3; dy <= 3; dy++) {
            if (bitmap.getPixel(x, y + dy) == Color.BLUE) {
                return Color.BLUE;
            }
        }
        return bitmap.getPixel(x, y);
    }

    @Test
    public void matrixEditorStoresCellsThatEvaluate() {
        // A key on a selected cell types over it; an operator goes on from its value.
        screen.press("btn_shift", "btn_reciprocal", "tab:EDIT", "menu#1", "btn_five", "btn_equals", "btn_right",
                "btn_seven", "btn_equals", "btn_left", "btn_two", "btn_equals", "btn_down", "btn_right", "btn_three",
                "btn_equals", "btn_down", "btn_right", "btn_two", "btn_add", "btn_two");
        // The 5 typed first into the top-left cell was replaced by the 2 when the cursor came back
        // to it.
        assertEquals("[ 2  7  0 ]\n[ 0  3  0 ]\n[ 0  0  [2+2]]\n", screen.lines("matrix_page").get(0));
        screen.press("btn_shift", "btn_ti84_mode", "btn_shift", "btn_reciprocal", "tab:MATH", "menu:det(",
                "btn_shift", "btn_reciprocal", "tab:NAMES", "menu#1", "btn_closed_parentheses", "btn_equals");
        List<String> home = screen.lines("home_page");
        // The matrix is upper triangular, so its determinant is the product of the diagonal, 2·3·4
        // = 24, which also shows that the [2+2] cell was stored as 4.
        assertEquals("24", home.get(home.size() - 1));
    }
}
