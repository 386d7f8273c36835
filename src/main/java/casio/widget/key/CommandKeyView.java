/*
 * A custom-drawn key view holds commands tagged by key mode and up to three labels, one per mode
 * slot. performAction asks the listener for its mode and runs the matching command, falling back
 * to the NORMAL one. setLabels turns resource ids into text or drawables, and setActiveMode sets
 * which label is underlined and whether the key looks lit. onDraw paints a rounded body over the
 * lower 70% of the height, the main label inside it, and the two small labels in the top strip.
 */
package casio.widget.key;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import casio.keyboard.core.labels.KeyLabels;
import casio.view.keyboard.KeyboardListener;

import java.util.ArrayList;

/**
 * A key with a command per mode, showing its main label in the middle and its SHIFT and ALPHA
 * labels above; the label of the active mode is underlined.
 */
public class CommandKeyView extends View {
    /**
     * Indexed by label slot: main, then SHIFT, then ALPHA.
     */
    private static final int[] LABEL_COLORS = {Color.WHITE, Color.rgb(255, 210, 60), Color.rgb(120, 220, 120)};

    private ArrayList<KeyCommand> commands = new ArrayList<>();
    /**
     * Slot 0 holds the main label, slots 1 and 2 the small ones; after setLabels each is a
     * CharSequence, a Drawable or null.
     */
    private final Object[] labels = new Object[3];
    private KeyMode activeMode = KeyMode.NORMAL;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CommandKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addCommand(KeyCommand command) {
        commands.add(command);
    }

    public void setCommands(ArrayList<KeyCommand> commands) {
        this.commands = commands;
    }

    /**
     * Runs the command of the listener's current mode, or the main command when the key has none
     * for that mode; false when the command did not keep the modifier or the modifier went unused.
     */
    public boolean performAction(KeyboardListener listener) {
        KeyMode mode = listener.getKeyMode();
        // Tries the current mode first, then NORMAL, and the first command with that mode wins.
        // When the mode is already NORMAL, the second pass repeats the first and can only end in
        // false.
        for (KeyMode tried : new KeyMode[]{mode, KeyMode.NORMAL}) {
            for (KeyCommand command : commands) {
                if (command.getMode() == tried) {
                    Boolean result = command.getHandler().handle(listener, this);
                    // A fallback command never reports true: an ALPHA press on a key with only a
                    // NORMAL command runs it and returns false. A null result counts as false.
                    return result != null && result && tried == mode;
                }
            }
        }
        return false;
    }

    public void setLabels(KeyLabels keyLabels) {
        for (int i = 0; i < labels.length; i++) {
            // A null set of labels empties all three slots. An Integer is a resource id: a
            // drawable id loads the drawable, and any other id loads text.
            Object label = keyLabels == null ? null : keyLabels.get(i);
            if (label instanceof Integer) {
                int id = (Integer) label;
                label = "drawable".equals(getResources().getResourceTypeName(id))
                        ? ContextCompat.getDrawable(getContext(), id) : getResources().getText(id);
            }
            labels[i] = label;
        }
        // Only a text main label becomes the accessibility description.
        setContentDescription(labels[0] instanceof CharSequence ? (CharSequence) labels[0] : null);
        invalidate();
    }

    public Object getLabel(KeyMode mode) {
        // Modes past the third share slot 2.
        return labels[Math.min(mode.ordinal(), 2)];
    }

    /**
     * Underlines the label of the mode on; the key of that modifier itself shows lit.
     */
    public void setActiveMode(KeyMode mode) {
        activeMode = mode;
        // Lit when the main label names the modifier that is on: 2ND or SHIFT with SHIFT, ALPHA
        // with ALPHA.
        setActivated(mode != KeyMode.NORMAL && String.valueOf(labels[0]).equals(mode == KeyMode.SHIFT ? "2ND" : "ALPHA")
                || mode == KeyMode.SHIFT && "SHIFT".equals(String.valueOf(labels[0])));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // Lit keys get a blue body, and pressed keys a lighter grey.
        paint.setColor(isActivated() ? Color.rgb(40, 90, 150) : isPressed() ? Color.rgb(90, 90, 90) : Color.rgb(50, 50, 50));
        canvas.drawRoundRect(2, h * 0.3f, w - 2, h - 2, 8, 8, paint);
        // The main label is centred in the body at 30% of the height; the small labels sit at 22%
        // of the height, left and right.
        drawLabel(canvas, 0, w / 2, h * 0.3f + (h * 0.7f) / 2, h * 0.3f);
        drawLabel(canvas, 1, w * 0.3f, h * 0.22f, h * 0.2f);
        drawLabel(canvas, 2, w * 0.75f, h * 0.22f, h * 0.2f);
    }

    private void drawLabel(Canvas canvas, int index, float x, float y, float size) {
        Object label = labels[index];
        if (label instanceof Drawable) {
            Drawable drawable = (Drawable) label;
            int half = (int) (size / 2);
            drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            drawable.draw(canvas);
        } else if (label != null) {
            paint.setColor(LABEL_COLORS[index]);
            paint.setTextSize(size);
            // Only a small label whose slot equals the mode's ordinal is underlined, so NORMAL
            // underlines nothing. The flag is reset at once because every label shares the one
            // paint.
            paint.setUnderlineText(index > 0 && index == activeMode.ordinal());
            // Shifted down by a third of the text size to bring the text near the centre of y.
            canvas.drawText(label.toString(), x, y + size / 3, paint);
            paint.setUnderlineText(false);
        }
    }
}
