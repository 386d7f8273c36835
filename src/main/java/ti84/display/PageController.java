/*
 * Base class for the pages of the TI-84 screen. Each subclass registers itself with its host
 * fragment under its page type while it is being constructed, then receives lifecycle calls,
 * settings and key events from outside. The boolean handlers return false by default so the caller
 * can tell that a page ignored a key. The void hooks do nothing by default. handleUp falls through
 * to moveUp, so a page that overrides only moveUp still answers the Up key.
 */
package ti84.display;

import android.os.Bundle;
import android.view.View;

import casio.data.structure.ExpressionList;
import casio.math.core.values.Value;
import casio.math.token.expression.Expression;
import casio.settings.SettingsLoader;

import ti84.Ti84Commands.PageType;

/**
 * One page of the TI-84 screen, shown in the fragment's view flipper.
 */
public abstract class PageController {
    protected final BaseFragment host;
    protected View view;

    /**
     * The host learns of the page here, so the page is bound to its type as soon as the subclass
     * constructor runs, before onViewCreated has given it a view.
     */
    protected PageController(BaseFragment host, PageType type) {
        this.host = host;
        host.register(type, this);
    }

    /**
     * Until this runs, view is null, so subclass code that reaches view from the constructor or
     * from registration sees nothing.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.view = view;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void applySettings(SettingsLoader settings) {
    }

    /**
     * Shows the entry being edited.
     */
    public abstract void showExpression(ExpressionList expression);

    /**
     * Takes an evaluated expression; false when the page has no place for it.
     */
    public boolean insertExpression(Expression expression) {
        return false;
    }

    public boolean insertValue(Value value) {
        return false;
    }

    public void setEditable(boolean editable) {
    }

    public void showError(String message) {
    }

    public boolean handleBack() {
        return false;
    }

    public void handleClear() {
    }

    public boolean handleDelete() {
        return false;
    }

    public boolean handleEnter() {
        return false;
    }

    /**
     * Up means cursor movement unless a page overrides this; a page that gives Up another meaning
     * overrides handleUp and leaves moveUp for plain movement.
     */
    public boolean handleUp() {
        return moveUp();
    }

    public boolean moveLeft() {
        return false;
    }

    public boolean moveRight() {
        return false;
    }

    public boolean moveUp() {
        return false;
    }

    public boolean moveDown() {
        return false;
    }
}
