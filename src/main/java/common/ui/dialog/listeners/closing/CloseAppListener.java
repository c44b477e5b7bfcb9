package common.ui.dialog.listeners.closing;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The Yes button of the close-app dialog: it finishes the activity it was given.
 */
public class CloseAppListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CloseAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
