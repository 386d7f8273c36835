package ti84.labels;

/**
 * Represents something with a label.
 */
public interface LabelSource {
    /**
     * @return the label
     */
    String getLabel();
}
