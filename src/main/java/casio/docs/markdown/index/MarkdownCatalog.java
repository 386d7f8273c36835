/*
 * Lists the asset folder and wraps each file ending in .md as a document whose path includes the
 * folder, for example docs/intro.md. If listing fails, the trace is printed and an empty list is
 * returned.
 */
package casio.docs.markdown.index;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The markdown documents in the app's assets folder docs.
 */
public class MarkdownCatalog {
    public static final String FOLDER = "docs";

    public static List<MarkdownDocument> getDocuments(Context context) {
        List<MarkdownDocument> documents = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(FOLDER);
            // A null listing is treated as a folder with no files.
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".md")) {
                    documents.add(new MarkdownDocument(FOLDER + "/" + file));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return documents;
    }
}
