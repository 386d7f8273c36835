/*
 * Reads a markdown file from the app assets and shows it as styled text. Lines that start with #
 * become bold, other lines stay plain, and each line ends in a break. If the file can't be opened
 * or read, the exception's message is shown instead.
 */
package com.tool.calculator.casio.fx991.es.plus.programming.document.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import casio.docs.markdown.index.MarkdownCatalog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shows a markdown document of the assets: headings (#) and paragraphs.
 */
public class MarkdownView extends AppCompatTextView {
    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String name) {
        // A name already under the catalog folder is used as is; any other name gets the folder
        // prefixed. So "a.md" and FOLDER + "/a.md" open the same asset.
        String path = name.startsWith(MarkdownCatalog.FOLDER + "/") ? name : MarkdownCatalog.FOLDER + "/" + name;
        try (InputStream in = getContext().getAssets().open(path)) {
            // The buffer is sized by available(), and the loop keeps reading until the buffer is
            // full, because one read may return fewer bytes.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            StringBuilder html = new StringBuilder();
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                // Leading hashes and the spaces after them are dropped, and the rest is
                // HTML-escaped so markup characters show literally. For example, "## Sin" becomes
                // a bold "Sin".
                String text = Html.escapeHtml(line.replaceFirst("^#+\\s*", ""));
                html.append(line.startsWith("#") ? "<b>" + text + "</b><br>" : text + "<br>");
            }
            setText(Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY));
        } catch (IOException e) {
            setText(e.getMessage());
        }
    }
}
