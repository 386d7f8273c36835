package ti84.labels;

/**
 * Represents a text item.
 */
public class TextItem extends NamedItem {
    public TextItem(String label) {
        // Passes the label through unchanged and adds no state of its own.
        super(label);
    }
}
