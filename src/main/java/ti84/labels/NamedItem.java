package ti84.labels;

/**
 * Represents a named item.
 */
public class NamedItem extends LabeledItem {
    /**
     * Constructs a named item.
     * @param label the name
     */
    public NamedItem(String label) {
        // The name is stored as the label, and getLabel returns it.
        super(label);
    }
}
