package casio.keyboard.core.labels;

/**
 * Gives the labels of a key by its view id; null for a key it does not label.
 */
public interface KeyLabelSource {
    KeyLabels getLabels(int id);
}
