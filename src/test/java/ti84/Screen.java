package ti84;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no key " + idName);
        }
        return view;
    }

    public Screen press(String... idNames) {
        for (String name : idNames) {
            view(name).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    /**
     * The lines of text shown in the view, top to bottom; hidden views are left out.
     */
    public static List<String> lines(View view) {
        List<String> lines = new ArrayList<>();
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
