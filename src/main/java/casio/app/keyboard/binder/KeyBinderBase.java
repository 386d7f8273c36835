/*
 * Registers keypad keys. Each key gets its labels from keyActions and a click listener that
 * forwards the press to the context's keyboard listener. A key can also get a touch listener that
 * repeats presses while it is held. Registered keys are kept in a list so showKeyMode can mark the
 * active modifier on each of them. Subclasses bind keys through bindKey and must set keyActions
 * before registering any key, because registration reads it.
 */
package casio.app.keyboard.binder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import casio.calculator.context.CalculatorContext;
import casio.keyboard.core.labels.KeyLabelSource;
import casio.view.keyboard.KeyboardListener;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the keys of a keypad: each registered key shows its labels and sends its presses to the
 * context's keyboard listener.
 */
public abstract class KeyBinderBase {
    /**
     * Milliseconds: a held key first repeats after 400 ms, then every 100 ms.
     */
    private static final long REPEAT_DELAY = 400, REPEAT_INTERVAL = 100;

    protected final CalculatorContext context;
    protected KeyLabelSource keyActions;
    private final List<CommandKeyView> keys = new ArrayList<>();
    /**
     * Uses the main looper, so repeated presses run on the UI thread like clicks do.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public KeyBinderBase(CalculatorContext context) {
        this.context = context;
    }

    public abstract void bindKey(View keyboard, int id);

    public KeyboardListener listener() {
        // Read from the context on every press instead of being cached.
        return context.getKeyboardListener();
    }

    protected void registerKey(CommandKeyView key) {
        registerKey(key, false);
    }

    /**
     * With repeat, a key held down presses again and again until it is let go.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void registerKey(final CommandKeyView key, boolean repeat) {
        key.setLabels(keyActions.getLabels(key.getId()));
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener().onKeyPressed(v);
            }
        });
        if (repeat) {
            final Runnable press = new Runnable() {
                @Override
                public void run() {
                    // Presses, then schedules itself again; only removeCallbacks in the touch
                    // listener ends the chain.
                    listener().onKeyPressed(key);
                    handler.postDelayed(this, REPEAT_INTERVAL);
                }
            };
            key.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The first repeat waits REPEAT_DELAY, so a short tap gives only the
                        // normal click.
                        handler.postDelayed(press, REPEAT_DELAY);
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Release or cancel stops the chain, including a press that is already
                        // scheduled.
                        handler.removeCallbacks(press);
                    }
                    // Leaves the touch unconsumed, so the view's own click handling still runs
                    // alongside the repeats.
                    return false;
                }
            });
        }
        keys.add(key);
    }

    /**
     * Marks on every key the label of the active modifier.
     */
    public void showKeyMode(KeyMode mode) {
        for (CommandKeyView key : keys) {
            key.setActiveMode(mode);
        }
    }
}
