/*
 * Commands the calculator keypad can trigger beyond plain key handling from KeyboardListener. They
 * cover inserting tokens and templates, evaluating, clearing, switching pages, showing the graph,
 * and opening popup menus anchored to the pressed view. Some actions report a boolean status to
 * the caller.
 */
package ti84.ui;

import android.view.View;

import casio.calc.tokens.variable.Token;
import casio.view.keyboard.KeyboardListener;

public interface EditorActions extends KeyboardListener {
    void insertItem(Token item);

    boolean evaluate();

    void insertFractionTemplate();

    void clearEntry();

    void showCatalog();

    void resetEditor();

    boolean insertByGraphMode();

    void exportTable();

    void openGraphDataEditor();

    void dismiss();

    void loadItem(Token item);

    void openHome();

    void clearAllEntries();

    void close();

    void insertMatrixBrackets();

    void showFunctionMenu(View view);

    void showMathMenu(View view);

    boolean showListMenu(View view);

    boolean showMatrixMenu(View view);

    void showDigitMenu(View view);

    void showAlphaMenu(View view);

    void showTrigMenu(View view);

    void showPowerMenu(View view);

    void showBaseMenu(View view);

    void showTestMenu(View view);

    void showVarsMenu(View view);

    void showCharMenu(View view);

    void showMemoryMenu(View view);
}
