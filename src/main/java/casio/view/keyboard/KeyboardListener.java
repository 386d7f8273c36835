package casio.view.keyboard;

/**
 * The editor that the keys and menus act on.
 */
public interface KeyboardListener {
}
