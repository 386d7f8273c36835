/*
 * Test helper that drives an activity by view-id names. It clicks views, runs the main looper
 * until idle after every press, and reads the visible text of a view tree. Menus are popup
 * windows: press locates tabs and rows inside the latest popup's tab layout and view pager, and
 * item forces each pager page's RecyclerView to lay out so its rows exist to be clicked. Both
 * lines methods flatten text views depth first, which the tests compare as lists.
 */
package ti84;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tool.calculator.casio.fx991.es.plus.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives an activity as a person does: presses keys by their view-id names and reads the
 * text the screen shows.
 */
public class Screen {
    private final Activity activity;

    public Screen(Activity activity) {
        this.activity = activity;
    }

    public View view(String idName) {
        // getIdentifier returns 0 for an unknown name. No view is found for it, so a misspelled
        // key fails with the name in the message.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no key " + idName);
        }
        return view;
    }

    /**
     * Presses keys by id name; "tab:NAME" picks a tab of the open menu, "menu:TITLE" (or
     * "menu#N", the Nth) taps its item and "info:TITLE" the item's info button.
     */
    public Screen press(String... idNames) {
        for (String name : idNames) {
            // Every tab whose text equals the name is selected. A name that matches no tab is
            // passed over without an error.
            if (name.startsWith("tab:")) {
                TabLayout tabs = menu().findViewById(R.id.tab_layout);
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    if (name.substring(4).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                        tabs.getTabAt(i).select();
                    }
                }
            } else if (name.startsWith("menu#")) {
                // menu#N counts from 1, so 1 picks row index 0.
                item(Integer.parseInt(name.substring(5)) - 1).performClick();
            } else if (name.startsWith("menu:") || name.startsWith("info:")) {
                // menu: and info: are both five characters long, so one substring gives the title
                // for either.
                View row = item(name.substring(5));
                (name.startsWith("menu:") ? row : row.findViewById(R.id.document_info)).performClick();
            } else {
                view(name).performClick();
            }
            // Running the looper to idle lets work posted by the click finish before the next key
            // is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    public static PopupWindow popup() {
        // This is the last popup Robolectric recorded. It can be null or already dismissed, so
        // callers check it before use.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public View menu() {
        return popup().getContentView();
    }

    /**
     * The row of the open menu's current tab at the index, or whose title is the text.
     */
    private View item(Object indexOrTitle) {
        // A RecyclerView creates rows only when it is measured and laid out. Each page is
        // therefore forced to 480 by 4000 pixels, and only rows that fit in that height can be
        // found.
        ViewPager pager = menu().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.list_item_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                // An Integer argument equals j only when the indexes match, and a String argument
                // matches only a title. The view pager also keeps neighbouring pages as children,
                // so the page must be the current one.
                if ((indexOrTitle.equals(j) || indexOrTitle.equals(((TextView) row.findViewById(R.id.txt_title))
                        .getText().toString())) && isCurrent(pager, pager.getChildAt(i))) {
                    return row;
                }
            }
        }
        throw new IllegalArgumentException("no menu item " + indexOrTitle);
    }

    /**
     * ViewPager.LayoutParams.position is not public, so it is read by reflection and compared with
     * the current item. A missing field becomes an IllegalStateException.
     */
    private static boolean isCurrent(ViewPager pager, View page) {
        try {
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams()) == pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The lines of text shown in the view, top to bottom; hidden views are left out.
     */
    public static List<String> lines(View view) {
        List<String> lines = new ArrayList<>();
        // A view that is not VISIBLE contributes nothing, and neither does anything inside it.
        // Views that are neither text nor groups also add no line.
        if (view.getVisibility() != View.VISIBLE) {
            return lines;
        }
        if (view instanceof TextView) {
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lines.addAll(lines(group.getChildAt(i)));
            }
        }
        return lines;
    }

    public List<String> lines(String idName) {
        return lines(view(idName));
    }
}
