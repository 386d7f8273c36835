package ti84.labels;

/**
 * Represents an item with a label.
 */
public class LabeledItem implements LabelSource {
    private String label;

    /**
     * Constructs the item.
     * @param label the label
     */
    public LabeledItem(String label) {
        // The label is stored as given; null is neither checked nor replaced.
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
