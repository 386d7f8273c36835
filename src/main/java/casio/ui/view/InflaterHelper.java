/*
 * Gives the layout inflater for a context, through LayoutInflater.from.
 */
package casio.ui.view;

import android.content.Context;
import android.view.LayoutInflater;

public class InflaterHelper {
    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
