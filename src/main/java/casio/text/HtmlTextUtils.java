/*
 * Converts an HTML string to styled text with Android's legacy parsing mode.
 */
package casio.text;

import android.text.Html;

public class HtmlTextUtils {
    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
