/*
 * Holds a shortcut constant for the keypad toolbar type.
 */
package casio.view.toolbar;

public class Toolbars {
    public static final ToolbarType KEYPAD = ToolbarType.KEYPAD;
}
