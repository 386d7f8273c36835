package casio.docs.markdown.index;

/**
 * A markdown document of the app's assets.
 */
public class MarkdownDocument {
    private final String fileName;

    public MarkdownDocument(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
