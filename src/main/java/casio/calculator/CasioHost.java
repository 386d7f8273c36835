package casio.calculator;

import casio.view.keyboard.EditorHost;

/**
 * The Casio calculator's screen, which also switches between its modes.
 */
public interface CasioHost extends EditorHost {
    /**
     * Base-N mode on (its keypad and editor) or off (back to the usual ones).
     */
    void setBaseMode(boolean on);
}
