/*
 * Reads a JSON asset that maps function names to their help into a static map, and then answers
 * lookups by name. load must run before find, which returns null for an unknown name or before
 * loading. Both methods lock the class, so a lookup waits while load fills the map.
 */
package casio.docs.functions.help;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The help of the functions, read from the app's assets (function_help.json: name to
 * description and image).
 */
public class FunctionHelpRepository {
    private static final String FILE = "function_help.json";
    private static final Map<String, FunctionHelp> HELP = new HashMap<>();

    public static synchronized void load(Context context) {
        // Once the map holds an entry, later calls return at once without reading the file again.
        if (!HELP.isEmpty()) {
            return;
        }
        try (InputStream in = context.getAssets().open(FILE)) {
            // available() is taken as the file's size. The loop keeps reading until that many
            // bytes have arrived, because one read may return fewer.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject entry = json.getJSONObject(name);
                // description is required, and getString throws JSONException without it. images
                // may be absent, and then it is stored as null.
                HELP.put(name, new FunctionHelp(entry.getString("description"), entry.optString("images", null)));
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed file becomes an unchecked exception that carries the cause.
            throw new IllegalStateException("Cannot read " + FILE, e);
        }
    }

    public static synchronized FunctionHelp find(String name) {
        return HELP.get(name);
    }
}
