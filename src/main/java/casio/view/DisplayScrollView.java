package casio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view around a display; it follows the display's cursor.
 */
public class DisplayScrollView extends ScrollView {
    public DisplayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToBottom() {
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_DOWN);
            }
        });
    }
}
