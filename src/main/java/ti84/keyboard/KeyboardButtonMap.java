/*
 * Maps a keyboard button's view id to the labels drawn on that key for the TI-84 layout, and
 * answers through the KeyLabelSource interface. Each case builds a fresh KeyLabels from literal
 * strings, string resource ids or a drawable id, and any id without a case yields null.
 */
package ti84.keyboard;

import casio.keyboard.core.labels.KeyLabelSource;
import casio.keyboard.core.labels.KeyLabels;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * Holds no state, so one instance can answer any number of lookups; outside its package it can be
 * used only through the KeyLabelSource type, because the class is package-private.
 */
class KeyboardButtonMap implements KeyLabelSource {
    
    
    /**
     * get button by id and return
     *
     * @param id - id of button
     * @return -  main label, second label and alpha
     */
    @Override
    public KeyLabels getLabels(int id) {
        // Each call allocates a new KeyLabels, so two lookups of the same key give two distinct
        // objects. Cases pass between one and three arguments. Where a slot has no label, some
        // cases pass null explicitly and others leave the trailing arguments off, and how the two
        // forms compare is decided by the KeyLabels constructors.
        switch (id) {
            case R.id.btn_ti84_apps:
                return new KeyLabels("APPS", "Angle", "b");

            case R.id.btn_ti84_math:
                return new KeyLabels("MATH", "Test", "a");

            case R.id.btn_ti84_graph_variable:
                // The unicode escape is the Greek letter theta, so the main label reads xtθn.
                return new KeyLabels("xt\u03b8n", "Share");

            case R.id.btn_ti84_stat:
                return new KeyLabels("STAT", "List", null);

            case R.id.btn_ti84_vars:
                return new KeyLabels("VARS", "Distr");

            case R.id.btn_ti84_mode:
                return new KeyLabels("MODE", "Quit");

            case R.id.btn_ti84_prgm:
                return new KeyLabels("PRGM", null, "c");

            case R.id.btn_alpha:
                // Label arguments may be string resource ids instead of text, as here. The shown
                // calls accept either kind in each of the three positions and mix the two kinds
                // within one call.
                return new KeyLabels(R.string.keyboard_action_alpha, "A-LOCK");

            case R.id.btn_square:
                return new KeyLabels(R.string.keyboard_function_square, R.string.keyboard_function_sqrt, "i");

            case R.id.btn_neg:
                return new KeyLabels(R.string.keyboard_operator_negative, R.string.keyboard_var_ans);

            case R.id.btn_sin:
                return new KeyLabels(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin, "e");

            case R.id.btn_cos:
                return new KeyLabels(R.string.keyboard_function_cos, R.string.keyboard_function_arccos, "f");

            case R.id.btn_tan:
                return new KeyLabels(R.string.keyboard_function_tan, R.string.keyboard_function_arctan, "g");

            case R.id.btn_conversion:
                return new KeyLabels(R.string.keyboard_action_conv, R.string.keyboard_action_constant, "F4");

            case R.id.btn_zero:
                return new KeyLabels(R.string.keyboard_digit_zero, "CATALOG", null);

            case R.id.btn_one:
                return new KeyLabels(R.string.keyboard_digit_one, "L1", "y");

            case R.id.btn_two:
                return new KeyLabels(R.string.keyboard_digit_two, "L2", "z");

            case R.id.btn_three:
                return new KeyLabels(R.string.keyboard_digit_three, "L3");

            case R.id.btn_four:
                return new KeyLabels(R.string.keyboard_digit_four, "L4", "t");

            case R.id.btn_five:
                return new KeyLabels(R.string.keyboard_digit_five, "L5", "u");

            case R.id.btn_six:
                return new KeyLabels(R.string.keyboard_digit_six, "L6", "v");

            case R.id.btn_seven:
                return new KeyLabels(R.string.keyboard_digit_seven, null, "o");

            case R.id.btn_eight:
                return new KeyLabels(R.string.keyboard_digit_eight, null, "p");

            case R.id.btn_nine:
                return new KeyLabels(R.string.keyboard_digit_nine, null, "q");

            case R.id.btn_right:
                // The left and right arrows carry a single drawable id and no text, while up and
                // down use string resources. These two are the only cases that pass a drawable.
                return new KeyLabels(R.drawable.ic_arrow_forward_black_24dp);

            case R.id.btn_left:
                return new KeyLabels(R.drawable.ic_arrow_back_black_24dp);

            case R.id.btn_up:
                return new KeyLabels(R.string.keyboard_up_arrow);

            case R.id.btn_down:
                return new KeyLabels(R.string.keyboard_down_arrow);

            //calculate button
            case R.id.btn_multiply:
                return new KeyLabels(R.string.keyboard_operator_multiply, R.string.keyboard_open_bracket, "r");

            case R.id.btn_comma:
                return new KeyLabels(R.string.keyboard_term_separator, R.string.keyboard_ti84_exp, "j");

            case R.id.btn_closed_parentheses:
                return new KeyLabels(R.string.keyboard_close_parentheses, R.string.keyboard_close_list, "l");

            case R.id.btn_divied:
                return new KeyLabels(R.string.keyboard_operator_divide, R.string.keyboard_constant_e, "m");

            case R.id.btn_open_parentheses:
                return new KeyLabels(R.string.keyboard_open_parentheses, "{", "k");

            case R.id.btn_subtract:
                return new KeyLabels(R.string.keyboard_operator_minus, R.string.keyboard_close_bracket, "w");

            case R.id.btn_add:
                return new KeyLabels(R.string.keyboard_operator_plus, null, null);

            case R.id.btn_ln:
                return new KeyLabels(R.string.keyboard_function_ln, R.string.keyboard_e_power, "s");

            case R.id.btn_graph:
                return new KeyLabels("Graph");

            case R.id.btn_zoom:
                // The zoom, window and entries keys show labels unrelated to their id names and
                // put F3, F2 and F1 in the third slot. The text on a key comes only from these
                // cases, not from the id name.
                return new KeyLabels(R.string.keyboard_convert_decimal_fraction, null, "F3");

            case R.id.btn_graph_window:
                return new KeyLabels("DRG", null, "F2");

            case R.id.btn_graph_entries:
                return new KeyLabels("Y=", null, "F1");

            case R.id.btn_power:
                return new KeyLabels("^", R.string.keyboard_constant_pi, "h");
            case R.id.btn_reciprocal:
                return new KeyLabels(R.string.keyboard_function_reciprocal, "Matrix", "d");

            case R.id.btn_log10:
                return new KeyLabels(R.string.keyboard_function_log10, R.string.keyboard_ten_power, "n");

            case R.id.btn_decimal_separator:
                return new KeyLabels(R.string.keyboard_decimal_separator, R.string.keyboard_constant_imaginary, R.string.keyboard_expression_separator);

            case R.id.btn_equals:
                // The Enter key leaves its second slot null but still supplies a third label, so
                // the slots are positional and an absent middle label must be passed as null.
                return new KeyLabels(R.string.keyboard_action_enter, null, R.string.keyboard_function_solve);

            case R.id.btn_delete:
                return new KeyLabels("DEL");

            case R.id.btn_clear:
                return new KeyLabels("CLEAR");

            case R.id.btn_shift:
                return new KeyLabels("2ND");

            case R.id.btn_store:
                return new KeyLabels(R.string.keyboard_action_ti84_store, R.string.keyboard_action_recall, "x");
        }
        // This line is reached for any id that has no case above, so callers must expect null
        // rather than an empty KeyLabels.
        return null;
    }
}
