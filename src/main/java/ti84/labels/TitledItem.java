package ti84.labels;

/**
 * Represents an item that contains a title.
 */
public class TitledItem extends LabeledItem {
    /**
     * Constructs a titled item.
     * @param label the title
     */
    public TitledItem(String label) {
        // The title is stored as the label, and getLabel returns it.
        super(label);
    }
}
