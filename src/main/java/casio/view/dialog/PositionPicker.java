/*
 * A dialog fragment lets the user pick a row count and a column count, each from 1 to MAX, and
 * hands the pair to a listener. newInstance stores the listener and the starting values.
 * onCreateDialog builds two number pickers side by side from those values. The OK button passes
 * their current values to select, which notifies the listener and closes the dialog.
 */
package casio.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Picks a size: a number of rows and of columns, each from 1 to 6.
 */
public class PositionPicker extends DialogFragment {
    private static final int MAX = 6;

    public interface Listener {
        void onSelected(int row, int col);
    }

    private Listener listener;
    private int[] initial = {1, 1};
    private NumberPicker rows, columns;

    /**
     * initial must hold at least two values, row first and then column, since onCreateDialog reads
     * indexes 0 and 1; the array is kept as given, not copied.
     */
    public static PositionPicker newInstance(Listener listener, int[] initial) {
        PositionPicker picker = new PositionPicker();
        picker.listener = listener;
        picker.initial = initial;
        return picker;
    }

    private NumberPicker picker(int value) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(1);
        picker.setMaxValue(MAX);
        picker.setValue(value);
        return picker;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        rows = picker(initial[0]);
        columns = picker(initial[1]);
        layout.addView(rows);
        layout.addView(columns);
        return new AlertDialog.Builder(requireContext())
                .setTitle("rows × columns")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(rows.getValue(), columns.getValue());
                    }
                })
                .create();
    }

    /**
     * A null listener is skipped, so the dialog still closes; dismissAllowingStateLoss closes it
     * even after the fragment's state has been saved.
     */
    public void select(int row, int col) {
        if (listener != null) {
            listener.onSelected(row, col);
        }
        dismissAllowingStateLoss();
    }
}
