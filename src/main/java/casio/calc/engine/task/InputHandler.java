package casio.calc.engine.task;

/**
 * A running evaluation that can be cancelled.
 */
public interface InputHandler {
    void cancel();
}
