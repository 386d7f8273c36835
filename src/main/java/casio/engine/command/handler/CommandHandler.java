package casio.engine.command.handler;

import android.view.View;

/**
 * What a key or menu item does on the listener it is pressed for.
 *
 * @param <R> the result, for keys whether the key was handled
 * @param <L> the listener
 */
public interface CommandHandler<R, L> {
    R handle(L listener, View view);
}
