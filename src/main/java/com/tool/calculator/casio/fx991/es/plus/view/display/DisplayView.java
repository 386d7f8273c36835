/*
 * A text view that renders a token list as its tokens' labels joined together. While the cursor is
 * enabled and visible, a cursor mark is inserted at the cursor's token index. Changes to the
 * tokens, the cursor's visibility or the enable flag re-render through render(), which also
 * scrolls any attached scroll view to the bottom. Earlier entries, results and errors are written
 * as extra text views into the parent layout, just above this view. A pinch scales the text size
 * only while both gestures and zoom are enabled.
 */
package com.tool.calculator.casio.fx991.es.plus.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import casio.calc.engine.result.EvalResult;
import casio.calc.tokens.key.KeyId;
import casio.data.structure.ExpressionList;
import casio.math.token.expression.Expression;
import casio.view.DisplayScrollView;
import casio.view.display.ExpressionDisplay;

/**
 * Shows an expression's text, with the cursor at its place while the cursor is on.
 */
public class DisplayView extends AppCompatTextView implements ExpressionDisplay {
    public static final char CURSOR = '▏';

    /**
     * Cursor.setPosition does not re-render. A new position shows only at the next render, for
     * example from showTokens or a visibility change.
     */
    private final Cursor cursor = new Cursor();
    private Expression expression;
    private ExpressionList tokens = new ExpressionList();
    private boolean cursorEnable;
    private boolean zoomEnable;
    private boolean gestures;
    private DisplayScrollView scrollView;
    private final ScaleGestureDetector scaleDetector;

    /**
     * Where the cursor stands, counted in tokens.
     */
    public class Cursor {
        private boolean visible = true;
        private int position;

        public void setVisible(boolean visible) {
            this.visible = visible;
            render();
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public DisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale step multiplies the current pixel size by the gesture's factor, so
                // steps compound: 40 px with a factor of 1.1 becomes 44 px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * detector.getScaleFactor());
                return true;
            }
        });
    }

    /**
     * This is static so other views, such as the matrix grid, can turn a token list into the same
     * text. An empty list gives an empty string.
     */
    public static String text(ExpressionList tokens) {
        StringBuilder text = new StringBuilder();
        for (KeyId token : tokens) {
            text.append(token.getLabel());
        }
        return text.toString();
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setCursorEnable(boolean enable) {
        cursorEnable = enable;
        render();
    }

    public void setZoomEnable(boolean enable) {
        zoomEnable = enable;
    }

    public void setEnableGestureDetector(boolean enable) {
        gestures = enable;
    }

    public void setScrollView(DisplayScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public Expression getExpression() {
        return expression;
    }

    @Override
    public void setExpression(Expression expression) {
        this.expression = expression;
        showTokens(expression.getTokens());
    }

    public void showTokens(ExpressionList tokens) {
        this.tokens = tokens;
        render();
    }

    private void render() {
        // Clamps the cursor into 0..size, so a position left over from a longer list still splits
        // correctly. On 5 tokens, position 7 puts the mark after the last token, and -1 puts it
        // before the first.
        int position = Math.max(0, Math.min(cursor.position, tokens.size()));
        StringBuilder text = new StringBuilder(text(new ExpressionList(tokens.subList(0, position))));
        // The mark is added only when the display's cursor is enabled and the cursor itself is
        // visible.
        if (cursorEnable && cursor.visible) {
            text.append(CURSOR);
        }
        text.append(text(new ExpressionList(tokens.subList(position, tokens.size()))));
        setText(text);
        if (scrollView != null) {
            scrollView.scrollToBottom();
        }
    }

    /**
     * Puts an entry and its result on the lines above this display, in the layout that holds it.
     */
    public void addResult(EvalResult result) {
        addLine(text(result.getInput()), Gravity.START);
        addLine(result.toString(), Gravity.END);
    }

    public void addError(String message) {
        addLine("ERR:" + message, Gravity.END);
    }

    public void clearLines() {
        ViewGroup history = (ViewGroup) getParent();
        // Removes every child before this view, which are the history lines added by addLine. This
        // view and anything after it stay. The parent must be a ViewGroup.
        history.removeViews(0, history.indexOfChild(this));
    }

    private void addLine(String text, int gravity) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setGravity(gravity);
        // The line copies this view's color and current pixel size, so history lines follow a
        // pinch zoom made before they were added.
        line.setTextColor(getCurrentTextColor());
        line.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        ViewGroup history = (ViewGroup) getParent();
        // Inserting at this view's own index puts the line just above it and pushes this view
        // down. Lines therefore stay in the order they were added.
        history.addView(line, history.indexOfChild(this), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (scrollView != null) {
            scrollView.scrollToBottom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zoom runs only when both flags are set. The event still goes to the default handling so
        // that ordinary touches keep working.
        if (gestures && zoomEnable) {
            scaleDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
