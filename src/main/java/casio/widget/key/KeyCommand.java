/*
 * Pairs a key mode with the command handler that runs when the key is pressed in that mode. Both
 * values are fixed at construction and are only read back afterwards.
 */
package casio.widget.key;

import casio.engine.command.handler.CommandHandler;

/**
 * What a key does in one mode.
 */
public class KeyCommand {
    private final KeyMode mode;
    private final CommandHandler<Boolean, Object> handler;

    public KeyCommand(KeyMode mode, CommandHandler<Boolean, Object> handler) {
        this.mode = mode;
        this.handler = handler;
    }

    public KeyMode getMode() {
        return mode;
    }

    public CommandHandler<Boolean, Object> getHandler() {
        return handler;
    }
}
