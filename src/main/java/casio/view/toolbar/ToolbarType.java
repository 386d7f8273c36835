package casio.view.toolbar;

/**
 * Which toolbar an editor shows above its keys.
 */
public enum ToolbarType {
    NONE, KEYPAD
}
