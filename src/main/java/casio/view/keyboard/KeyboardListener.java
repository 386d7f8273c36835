/*
 * Declares each action that a key, menu or command handler can ask of an editor: key dispatch,
 * token insertion, cursor moves, modifiers and one method per calculator key. BaseEditor
 * implements it but leaves insertThreeArgumentTemplate, showMatrixSizePicker and
 * insertFractionTemplate to its subclasses. CommandKeyView calls getKeyMode to choose which of its
 * commands to run, and boolean answers go back to the key that ran them.
 */
package casio.view.keyboard;

import android.view.View;

import casio.calc.tokens.key.KeyId;
import casio.engine.command.handler.CommandHandler;
import casio.widget.key.KeyMode;

/**
 * The editor that the keys and menus act on.
 */
public interface KeyboardListener {
    /**
     * True when the view was a command key whose command answered true in the current mode.
     */
    boolean onKeyPressed(View view);

    boolean onCommandKeyPressed(View view, CommandHandler<Boolean, KeyboardListener> handler);

    /**
     * Read before each key command, to pick the SHIFT, ALPHA or main one.
     */
    KeyMode getKeyMode();

    /**
     * Replaces the whole entry with the given list.
     */
    void onEditingExpressionChanged(casio.data.structure.ExpressionList expression);

    void insertKey(KeyId id);

    /**
     * Inserts the keys in order at the cursor as one step.
     */
    boolean insertKeys(KeyId... keys);

    /**
     * Inserts a menu's token; a function comes with its opening bracket.
     */
    void insert(KeyId id);

    boolean moveLeft();

    boolean moveRight();

    boolean moveUp();

    boolean moveDown();

    boolean onBack();

    boolean insertRootTemplate();

    boolean insertThreeArgumentTemplate();

    boolean showMatrixSizePicker();

    void insertZero();

    void insertOne();

    void insertTwo();

    void insertThree();

    void insertFour();

    void insertFive();

    void insertSix();

    void insertSeven();

    void insertEight();

    void insertNine();

    void insertDecimalPoint();

    void insertAdd();

    void insertSubtract();

    void insertMultiply();

    void insertDivision();

    void insertNegate();

    void openParenthesis();

    void insertClosingParenthesis();

    void comma();

    void commaShift();

    void sin();

    void sinShift();

    void cos();

    void cosShift();

    void tan();

    void tanShift();

    void power();

    void powerShift();

    void square();

    void squareShift();

    boolean reciprocal();

    void insertLog10();

    void shiftLog10();

    void insertLn();

    void shiftLn();

    void shiftDivision();

    boolean decimalShift();

    void alphaDecimal();

    void negateShift();

    boolean storeShift();

    void deleteEntry();

    void clear();

    void shift();

    void alpha();

    void alphaShift();

    void zoom();

    void alphaZoom();

    void graphWindow();

    void conversion();

    void conversionShift();

    boolean insertMixedFraction();

    void insertFractionTemplate();

    void insertIntegral();

    void insertSummation();

    void insertPermutation();

    void insertCombination();

    boolean insertFactorial();

    boolean insertLogBase();

    boolean insertAbs();

    void insertCube();

    void insertCubeRoot();

    void insertLcm();

    void insertGcd();

    void insertConjugate();

    void insertRealPart();

    void insertImaginaryPart();

    void insertRandom();

    void insertSum();

    void insertProduct();
}
