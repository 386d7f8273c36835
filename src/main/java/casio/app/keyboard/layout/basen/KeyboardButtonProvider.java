/*
 * Maps a key's view id to the labels drawn on it for the base-n keyboard. getLabels switches on
 * the id and builds a KeyLabels of up to three slots from string resources, drawables or literal
 * text. For btn_sqrt the slots match the NORMAL, SHIFT and ALPHA commands that BitLengthKeyboard
 * attaches. Several scientific-layout keys are given base-n meanings: log keys become base
 * selectors, and trig and nearby keys become the hex digits A to F.
 */
package casio.app.keyboard.layout.basen;

import casio.keyboard.core.labels.KeyLabelSource;
import casio.keyboard.core.labels.KeyLabels;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharArrayReader;

class KeyboardButtonProvider implements KeyLabelSource {
    public CharArrayReader reader;

    private ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    private IllegalAccessError getAccessError() {
        return null;
    }

    /**
     * Builds a fresh KeyLabels on every call, with no caching, so two lookups for one id give
     * distinct objects.
     */
    @Override
    public KeyLabels getLabels(int id) {
        switch (id) {
            case R.id.btn_delete:
                return new KeyLabels(R.string.keyboard_action_delete);
            case R.id.btn_clear:
                return new KeyLabels(R.string.keyboard_action_clear);
            case R.id.btn_modes:
                return new KeyLabels(R.string.keyboard_action_mode);
            // Both alpha ids, and both shift ids below, share one label, so a layout may use
            // either id.
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new KeyLabels(R.string.keyboard_action_alpha);
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new KeyLabels(R.string.keyboard_action_shift);
            case R.id.btn_left:
                return new KeyLabels(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_right:
                return new KeyLabels(R.drawable.ic_arrow_forward_black_24dp);
            case R.id.btn_up:
                return new KeyLabels(R.string.keyboard_up_arrow);
            case R.id.btn_down:
                return new KeyLabels(R.string.keyboard_down_arrow);
            // btn_log10 and btn_ln become the binary and octal base selectors. Later, btn_power
            // and btn_square give hex and decimal.
            case R.id.btn_log10:
                return new KeyLabels(R.string.keyboard_base_binary);
            case R.id.btn_ln:
                return new KeyLabels(R.string.keyboard_base_oct);
            // The hex digits F down to A go on btn_tan, btn_cos, btn_sin, btn_degree, btn_hyp and
            // btn_neg. btn_hyp also carries abs in its second slot.
            case R.id.btn_tan:
                return new KeyLabels(R.string.keyboard_digit_f);

            case R.id.btn_cos:
                return new KeyLabels(R.string.keyboard_digit_e);
            case R.id.btn_sin:
                return new KeyLabels(R.string.keyboard_digit_d);
            case R.id.btn_degree:
                return new KeyLabels(R.string.keyboard_digit_b);
            case R.id.btn_hyp:
                return new KeyLabels(R.string.keyboard_digit_c, R.string.keyboard_function_abs, null);
            case R.id.btn_neg:
                return new KeyLabels(R.string.keyboard_digit_a);
            // The second slot names the bit length that SHIFT on this key sets in
            // BitLengthKeyboard.addOneCommands, given as literal text rather than a string
            // resource. Keys 2, 3 and 4 follow with 16, 32 and 64.
            case R.id.btn_one:
                return new KeyLabels(R.string.keyboard_digit_one, "8bit", null);
            case R.id.btn_two:
                return new KeyLabels(R.string.keyboard_digit_two, "16bit", null);
            case R.id.btn_three:
                return new KeyLabels(R.string.keyboard_digit_three, "32bit", null);
            case R.id.btn_four:
                return new KeyLabels(R.string.keyboard_digit_four, "64bit", null);
            case R.id.btn_five:
                return new KeyLabels(R.string.keyboard_digit_five);
            case R.id.btn_multiply:
                // The second slot is null and the third holds gcd, so this extra function sits
                // only in the third position. Subtract, divide and add follow the same pattern
                // with floor, lcm and ceiling.
                return new KeyLabels(R.string.keyboard_operator_multiply, null, R.string.keyboard_function_gcd);
            case R.id.btn_divied:
                return new KeyLabels(R.string.keyboard_operator_divide, null, R.string.keyboard_function_lcm);

            case R.id.btn_six:
                return new KeyLabels(R.string.keyboard_digit_six);
            case R.id.btn_seven:
                return new KeyLabels(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new KeyLabels(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                return new KeyLabels(R.string.keyboard_digit_nine);
            case R.id.btn_zero:
                return new KeyLabels(R.string.keyboard_digit_zero);
            case R.id.btn_decimal_separator:
                return new KeyLabels(R.string.keyboard_decimal_separator, null, R.string.keyboard_function_random_int);
            case R.id.btn_eng:
                return new KeyLabels(R.string.keyboard_function_rotate_right);
            case R.id.btn_s_to_d:
                return new KeyLabels(R.string.keyboard_operator_shift_left, null, null);
            case R.id.btn_calc:
                // The bitwise operators go on keys that carry no digit, with the inverted form in
                // the second slot. AND/NAND is here, XOR/XNOR is on btn_reciprocal and OR/NOR is
                // on btn_defined_integrate.
                return new KeyLabels(R.string.keyboard_bit_operator_and, R.string.keyboard_bit_operator_nand, null);
            case R.id.btn_sqrt:
                // The first slot is a drawable rather than a string. The three slots match the
                // NORMAL, SHIFT and ALPHA commands in addSqrtCommands.
                return new KeyLabels(R.drawable.ic_function_sqrt, R.string.keyboard_function_cbrt, R.string.keyboard_function_surd);
            case R.id.btn_reciprocal:
                return new KeyLabels(R.string.keyboard_bit_operator_xor, R.string.keyboard_bit_operator_xnor, null);
            case R.id.btn_defined_integrate:
                return new KeyLabels(R.string.keyboard_bit_operator_or, R.string.keyboard_bit_operator_nor, null);
            case R.id.btn_rcl:
                return new KeyLabels(R.string.keyboard_function_rotate_left);
            case R.id.btn_m_plus:
                // Right shift is in the first slot and unsigned right shift in the second. Left
                // shift sits on btn_s_to_d, and the two rotations on btn_eng and btn_rcl.
                return new KeyLabels(R.string.keyboard_operator_shift_right, R.string.keyboard_operator_ushift_right, null);
            case R.id.btn_log_n:
                return new KeyLabels(R.string.keyboard_operator_bit_not);
            case R.id.btn_power:
                return new KeyLabels(R.string.keyboard_base_hex);
            case R.id.btn_subtract:
                return new KeyLabels(R.string.keyboard_operator_minus, null, R.string.keyboard_function_floor);
            case R.id.btn_frac:
                return new KeyLabels(R.drawable.ic_function_power, R.string.keyboard_function_square, R.string.keyboard_function_cube);
            case R.id.btn_square:
                return new KeyLabels(R.string.keyboard_base_decimal);
            case R.id.btn_open_parentheses:
                return new KeyLabels(R.string.keyboard_open_parentheses, null, null);
            case R.id.btn_closed_parentheses:
                return new KeyLabels(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator, null);
            case R.id.btn_add:
                return new KeyLabels(R.string.keyboard_operator_plus, null, R.string.keyboard_function_ceiling);
            case R.id.btn_equals:
                return new KeyLabels(R.string.keyboard_operator_equals);
            case R.id.btn_ans:
                return new KeyLabels(R.string.keyboard_var_ans);
        }
        // Any id without a case falls through to here and gets empty text in all three slots
        // rather than null. Every id therefore yields a KeyLabels object.
        return new KeyLabels("", "", "");
    }
}
