/*
 * Tells whether the editor's page is taking input or showing an evaluated result.
 */
package casio.view.state;

public enum InputState {
    NORMAL, EVAL_RESULT
}
