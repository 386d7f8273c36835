package casio.keyboard.core.labels;

/**
 * The three labels of a key: main, SHIFT (2ND) and ALPHA. Each is a text, a string or drawable
 * resource id, or null.
 */
public class KeyLabels {
    private final Object[] labels;

    public KeyLabels(Object main) {
        this(main, null, null);
    }

    public KeyLabels(Object main, Object shift) {
        this(main, shift, null);
    }

    public KeyLabels(Object main, Object shift, Object alpha) {
        labels = new Object[]{main, shift, alpha};
    }

    /**
     * The label of a mode: 0 main, 1 SHIFT, 2 ALPHA.
     */
    public Object get(int index) {
        return labels[index];
    }
}
