/*
 * Shows an alert on the activity and posts a delayed task on the main looper. The task dismisses
 * the alert after SHOWN_FOR milliseconds if the user has not already closed it with OK.
 */
package casio.dialogs.base;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A note with a title and a text that closes itself after a while, or on OK.
 */
public class AutoDismissDialog {
    /**
     * Eight seconds, in milliseconds, before the dialog closes itself.
     */
    private static final long SHOWN_FOR = 8000;

    private final AppCompatActivity activity;

    public AutoDismissDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AlertDialog show(CharSequence title, CharSequence message) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips dismissing a dialog that OK has already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, SHOWN_FOR);
        return dialog;
    }
}
