/*
 * Binds the keyboard listener that a screen's keys drive. The Binding is created once with the
 * manager and cannot change, and callers fetch it to reach that editor.
 */
package casio.input;

import casio.view.keyboard.KeyboardListener;

/**
 * Which editor the keys of a screen type into.
 */
public class InputManager {
    private final Binding binding;

    public InputManager(KeyboardListener editor) {
        binding = new Binding(editor);
    }

    public Binding getBinding() {
        return binding;
    }

    public static class Binding {
        private final KeyboardListener editor;

        Binding(KeyboardListener editor) {
            this.editor = editor;
        }

        public KeyboardListener getEditor() {
            return editor;
        }
    }
}
