/*
 * Maps a key's view id to the three label values shown for it. getLabels builds a KeyLabels
 * directly for eleven ids, hands two more to the base KeyboardLabelProvider under a different id,
 * and passes any other id to the base unchanged.
 */
package casio.keyboard.layout;

import casio.calculator.context.CalculatorContext;
import casio.keyboard.core.labels.KeyLabels;
import casio.keyboard.label.KeyboardLabelProvider;

import com.tool.calculator.casio.fx991.es.plus.R;

public class KeyLabelMap extends KeyboardLabelProvider {
    /**
     * Takes the calculator only to pass it to the base provider.
     */
    public KeyLabelMap(final  CalculatorContext calculator) {
        super(calculator);
    }

    @Override
    public KeyLabels getLabels(int id) {
        KeyLabels labels;

        // Boxed once and used in two positions, first on btn_log_n and third on
        // btn_open_parentheses, so the same label may sit in any of the three slots.
        final Integer VARIABLE_X = R.string.keyboard_variable_x;
        switch (id) {
            case R.id.btn_neg:
                // Arguments are three string resource ids in a fixed slot order; each case breaks,
                // so no case falls into the next.
                labels = new KeyLabels(
                        R.string.keyboard_operator_negative,
                        R.string.keyboard_function_log10,
                        R.string.keyboard_variable_a
                        );
                break;
            case R.id.btn_reciprocal:
                // Asks the base provider directly, skipping this class's own cases: btn_reciprocal
                // gets the base labels for btn_defined_integrate, not the btn_calc labels that the
                // btn_defined_integrate case below would redirect to.
                labels = super.getLabels(R.id.btn_defined_integrate);
                break;
            case R.id.btn_log_n:
                labels = new KeyLabels(
                        VARIABLE_X,
                        R.string.keyboard_function_sum,
                        R.string.keyboard_function_product
                );
                break;
            case R.id.btn_log10:
                labels = new KeyLabels(
                        R.string.keyboard_function_log_n,
                        R.string.keyboard_ten_power,
                        R.string.keyboard_base_binary
                );
                break;
            case R.id.btn_hyp:
                labels = new KeyLabels(
                        R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial,
                        R.string.keyboard_variable_c
                );
                break;
            case R.id.btn_eng:
                labels = new KeyLabels(
                        R.string.keyboard_function_eng,
                        R.string.keyboard_operator_polar,
                        R.string.keyboard_constant_imaginary
                );
                break;
            case R.id.btn_s_to_d:
                labels = new KeyLabels(
                        R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction,
                        R.string.keyboard_variable_z
                );
                break;
            case R.id.btn_open_parentheses:
                labels = new KeyLabels(
                        R.string.keyboard_open_parentheses,
                        R.string.keyboard_function_abs,
                        VARIABLE_X
                );
                break;
            case R.id.btn_closed_parentheses:
                labels = new KeyLabels(
                        R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator,
                        R.string.keyboard_variable_y
                );
                break;
            case R.id.btn_ans:
                labels = new KeyLabels(
                        R.string.keyboard_var_ans,
                        R.string.keyboard_operator_percent,
                        R.string.keyboard_variable_pre_ans
                );
                break;
            case R.id.btn_rcl:
                labels = new KeyLabels(
                        R.string.keyboard_action_store,
                        R.string.keyboard_action_recall,
                        R.string.keyboard_action_clear_variable
                );
                break;
            case R.id.btn_calc:
                // Only the first slot is a resource id; the other two get literal strings, which
                // needs a KeyLabels constructor that accepts them.
                labels = new KeyLabels(
                        R.string.keyboard_action_options,
                        "",
                        ""
                );
                break;
            case R.id.btn_defined_integrate:
                // Again the base provider answers, so btn_defined_integrate shows the base labels
                // of btn_calc, not the options label built in the case above.
                labels = super.getLabels(R.id.btn_calc);
                break;
            default:
                // Any id not listed, including unknown ones, gets the base provider's labels for
                // that same id.
                labels = super.getLabels(id);
        }

        return labels;
    }
}
