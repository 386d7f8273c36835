/*
 * Maps each calculator key's view id to the set of labels drawn on that key, mostly as string or
 * drawable resource ids and, for the two keyboard-switch keys, as formatted text. The keyboard
 * asks through the KeyLabelSource interface, calling getLabels with a button id. Most keys get a
 * fixed answer, but the divide and clear keys read the shared CalculatorContext on every call, so
 * their labels follow the current settings. An id that matches no case gets null.
 */
package casio.keyboard.label;

import casio.calculator.context.CalculatorContext;
import casio.keyboard.core.labels.KeyLabelSource;
import casio.keyboard.core.labels.KeyLabels;
import casio.text.HtmlTextUtils;

import com.duy.common.utils.ContextUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * The only state is the calculator reference, so one provider can serve every key and answer as
 * often as the keyboard redraws.
 */
public class KeyboardLabelProvider implements KeyLabelSource {
    private static final String tag = "KeyboardLabelProvider";
    /**
     * Set only in the constructor in the code here. It is read at lookup time, not copied, so a
     * settings change shows up on the next getLabels call without building a new provider.
     */
    private CalculatorContext calculator;

    /**
     * The context must not be null before the divide or clear key is looked up, because those two
     * cases call its getSettings method without a null check.
     */
    public KeyboardLabelProvider(CalculatorContext calculator) {
        this.calculator = calculator;
    }

    private Error newError() {
        return null;
    }

    private Runnable newRunnable() {
        return null;
    }

    protected String describe() {
        return null;
    }

    /**
     * Each call builds a new KeyLabels object, so callers may keep or change the result without
     * affecting later lookups.
     */
    @Override
    public KeyLabels getLabels(int btnId) {
        switch (btnId) {
            // Paired ids such as the two alpha keys and the two shift keys fall through to the
            // same return, so both copies of a key always show the same label.
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new KeyLabels(R.string.keyboard_action_alpha);
            case R.id.btn_main_keyboard:
                // Unlike the other cases, this one passes HTML-formatted text rather than a
                // resource id, so the italic markup is parsed again on each call.
                return new KeyLabels(HtmlTextUtils.fromHtml("<i>1st</i>"));
            case R.id.btn_secondary_keyboard:
                return new KeyLabels(HtmlTextUtils.fromHtml("<i>2nd</i>"));
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new KeyLabels(R.string.keyboard_action_shift);
            // Multi-label keys pass their labels in a fixed order: the key's main function first,
            // then its second and third meanings. Here that is sin, then arcsin, then the variable
            // d. Keeping this order matters because KeyLabels receives them by position.
            case R.id.btn_sin:
                return new KeyLabels(R.string.keyboard_function_sin,
                        R.string.keyboard_function_arcsin,
                        R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new KeyLabels(R.string.keyboard_function_cos,
                        R.string.keyboard_function_arccos,
                        R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new KeyLabels(R.string.keyboard_function_tan,
                        R.string.keyboard_function_arctan,
                        R.string.keyboard_variable_f);
            case R.id.btn_hyp:
                return new KeyLabels(
                        R.string.keyboard_menu_hyp,
                        R.string.keyboard_function_abs,
                        R.string.keyboard_variable_c);
            // The first argument can be a drawable id instead of a string id, as here for the
            // fraction key, and is still followed by string ids for the other two labels.
            case R.id.btn_frac:
                return new KeyLabels(
                        R.drawable.ic_operator_fraction,
                        R.string.keyboard_operator_mod,
                        R.string.keyboard_operator_quotient);
            case R.id.btn_modes:
                return new KeyLabels(R.string.keyboard_action_mode);
            case R.id.btn_rcl:
                return new KeyLabels(R.string.keyboard_action_recall,
                        R.string.keyboard_action_store,
                        R.string.keyboard_action_clear_variable);
            case R.id.btn_power:
                return new KeyLabels(R.string.keyboard_operator_power,
                        R.string.keyboard_function_surd,
                        R.string.keyboard_base_hex);
            case R.id.btn_square:
                return new KeyLabels(R.string.keyboard_function_square,
                        R.string.keyboard_function_cube,
                        R.string.keyboard_base_decimal);
            case R.id.btn_neg:
                return new KeyLabels(R.string.keyboard_operator_negative,
                        R.string.keyboard_operator_polar,
                        R.string.keyboard_variable_a);
            case R.id.btn_decimal_separator:
                return new KeyLabels(R.string.keyboard_decimal_separator,
                        R.string.keyboard_function_random_real,
                        R.string.keyboard_function_random_int);
            case R.id.btn_multiply:
                return new KeyLabels(R.string.keyboard_operator_multiply,
                        R.string.keyboard_operator_permutation,
                        R.string.keyboard_function_gcd);
            // The second and third labels, combination and lcm, are the same in both branches.
            // Only the main label depends on the division symbol setting.
            case R.id.btn_divied:
                // the primary label follows the configured division symbol
                if (calculator.getSettings().getDivisionSymbol().equals("/")) {
                    return new KeyLabels(R.string.keyboard_operator_splash,
                            R.string.keyboard_operator_combination,
                            R.string.keyboard_function_lcm);
                }
                return new KeyLabels(R.string.keyboard_operator_divide,
                        R.string.keyboard_operator_combination,
                        R.string.keyboard_function_lcm);
            case R.id.btn_subtract:
                return new KeyLabels(R.string.keyboard_operator_minus,
                        R.string.keyboard_function_rec,
                        R.string.keyboard_function_floor);
            case R.id.btn_add:
                return new KeyLabels(R.string.keyboard_operator_plus,
                        R.string.keyboard_function_pol,
                        R.string.keyboard_function_ceiling);
            // Digit keys from four to eight use the two-argument form and so carry no third label
            // at all.
            case R.id.btn_eight:
                return new KeyLabels(R.string.keyboard_digit_eight,
                        R.string.keyboard_action_conv);
            case R.id.btn_seven:
                return new KeyLabels(R.string.keyboard_digit_seven,
                        R.string.keyboard_action_constant);
            case R.id.btn_six:
                return new KeyLabels(R.string.keyboard_digit_six,
                        R.string.keyboard_action_help);
            case R.id.btn_five:
                return new KeyLabels(R.string.keyboard_digit_five,
                        R.string.keyboard_mode_vector);
            case R.id.btn_four:
                return new KeyLabels(R.string.keyboard_digit_four,
                        R.string.keyboard_mode_matrix);
            // An explicit null keeps the three-argument form with an empty third slot. How
            // KeyLabels draws an empty slot is decided there, not here.
            case R.id.btn_three:
                return new KeyLabels(R.string.keyboard_digit_three,
                        R.string.keyboard_mode_base,
                        null);
            case R.id.btn_two:
                return new KeyLabels(R.string.keyboard_digit_two,
                        R.string.keyboard_mode_complex,
                        null);
            case R.id.btn_one:
                return new KeyLabels(R.string.keyboard_digit_one,
                        R.string.keyboard_mode_stat,
                        null);
            case R.id.btn_zero:
                return new KeyLabels(R.string.keyboard_digit_zero,
                        R.string.keyboard_action_copy,
                        R.string.keyboard_action_paste);
            // Here the empty slot is the middle one, so the third label, infinity, keeps its
            // position without a second label.
            case R.id.btn_nine:
                return new KeyLabels(R.string.keyboard_digit_nine,
                        null,
                        R.string.keyboard_constant_infinity);
            case R.id.btn_calc:
                return new KeyLabels(R.string.keyboard_action_calc,
                        R.string.keyboard_action_solve,
                        R.string.keyboard_operator_equals);
            case R.id.btn_s_to_d:
                return new KeyLabels(R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction,
                        R.string.keyboard_variable_y);
            case R.id.btn_defined_integrate:
                return new KeyLabels(R.string.keyboard_function_numeric_integrate,
                        R.string.keyboard_function_derivative_point,
                        R.string.keyboard_expression_separator);
            case R.id.btn_delete:
                return new KeyLabels(R.string.keyboard_action_delete);
            case R.id.btn_clear:
                // The && checks the context first, so the clear-all setting is read only when the
                // context is valid. With a valid context and clear-all enabled, the key gets a
                // second label. In every other case it falls back to the single clear label below.
                if (ContextUtils.isValid(calculator.getContext()) && calculator.getSettings().isClearAllEnabled()) {
                    return new KeyLabels(R.string.keyboard_action_clear, R.string.keyboard_action_clear_all, null);
                }
                return new KeyLabels(R.string.keyboard_action_clear);
            // Like the nine key, this case leaves the middle slot null so that the previous-answer
            // variable still lands in the third position.
            case R.id.btn_ans:
                return new KeyLabels(R.string.keyboard_var_ans,
                        null,
                        R.string.keyboard_variable_pre_ans);
            case R.id.btn_ln:
                return new KeyLabels(R.string.keyboard_function_ln,
                        R.string.keyboard_e_power,
                        R.string.keyboard_base_oct);
            case R.id.btn_exp:
                return new KeyLabels(R.string.keyboard_exp,
                        R.string.keyboard_constant_pi,
                        R.string.keyboard_constant_e);
            case R.id.btn_eng:
                return new KeyLabels(R.string.keyboard_function_eng,
                        R.string.keyboard_constant_imaginary,
                        R.string.keyboard_function_cot);
            case R.id.btn_log10:
                return new KeyLabels(R.string.keyboard_function_log10,
                        R.string.keyboard_ten_power,
                        R.string.keyboard_base_binary);
            case R.id.btn_log_n:
                return new KeyLabels(R.string.keyboard_function_log_n,
                        R.string.keyboard_function_sum,
                        R.string.keyboard_function_product);
            // The square-root key uses a drawable for its main label. Only the cube root is a
            // second label, and the third slot is left empty.
            case R.id.btn_sqrt:
                return new KeyLabels(R.drawable.ic_function_sqrt,
                        R.string.keyboard_function_cbrt,
                        null);
            case R.id.btn_closed_parentheses:
                return new KeyLabels(R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator,
                        R.string.keyboard_variable_x);
            case R.id.btn_open_parentheses:
                return new KeyLabels(R.string.keyboard_open_parentheses,
                        R.string.keyboard_operator_percent,
                        R.string.keyboard_function_arccot);
            case R.id.btn_reciprocal:
                return new KeyLabels(R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial,
                        null);
            case R.id.btn_m_plus:
                return new KeyLabels(R.string.keyboard_m_plus,
                        R.string.keyboard_m_minus,
                        R.string.keyboard_variable_m);
            case R.id.btn_degree:
                return new KeyLabels(R.string.keyboard_dms,
                        R.string.keyboard_function_prime_factor,
                        R.string.keyboard_variable_b);
            // The up and down arrows use string resources, while left and right below use drawable
            // icons. The drawable ids go through the same one-argument constructor as the string
            // ids.
            case R.id.btn_up:
                return new KeyLabels(R.string.keyboard_up_arrow);
            case R.id.btn_down:
                return new KeyLabels(R.string.keyboard_down_arrow);
            case R.id.btn_left:
                return new KeyLabels(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_right:
                return new KeyLabels(R.drawable.ic_arrow_forward_black_24dp);
            // This is the only key besides the digit keys that uses the two-argument form, giving
            // the equals sign plus a history label.
            case R.id.btn_equals:
                return new KeyLabels(R.string.keyboard_operator_equals,
                        R.string.keyboard_action_history);
            // Unknown ids, including any key added to a layout without a case here, produce null
            // rather than an empty KeyLabels. Callers must check for null before using the result.
            default:
                return null;
        }
    }
}
