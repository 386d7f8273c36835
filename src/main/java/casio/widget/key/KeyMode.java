package casio.widget.key;

/**
 * The modifier a key press runs under.
 */
public enum KeyMode {
    NORMAL, SHIFT, ALPHA, STORE
}
