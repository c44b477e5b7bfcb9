/*
 * Modal dialog asking the user to accept terms: a checkbox must be ticked before OK is allowed, a
 * second button asks for the terms content and a third cancels. Back presses and outside taps
 * cannot dismiss it, so only these three buttons close it, and each reports to the optional
 * AcceptTermsActions. The click handler casts the context to MainActivity, so the dialog must be
 * created with that activity.
 */
package com.evvinex.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evvinex.android.R;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.listeners.AcceptTermsActions;

public class AcceptTermsDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {

    public final Context context;
    public final AcceptTermsActions actions;
    public CheckBox checkBox;

    public AcceptTermsDialog(final Context context, final AcceptTermsActions actions) {
        super(context);
        this.context = context;
        this.actions = actions;

        Window window = getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogOpenAnimation;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_accept_terms);
            window.setBackgroundDrawableResource(R.color.colorBlackDarkTransparent);
            // The dialog is 80 percent of the screen width, e.g. 864 px on a 1080 px wide screen,
            // and as tall as its content.
            int width = (Utility.getScreenWidth() * 80) / 100;
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        // Together these two calls stop back presses and outside taps from closing the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        checkBox = findViewById(R.id.chkAccept);
        TextView txtOk = findViewById(R.id.txtOk);
        TextView txtAccept = findViewById(R.id.txtAccept);
        TextView txtCancel = findViewById(R.id.txtCancel);

        txtOk.setOnClickListener(clickListener);
        txtAccept.setOnClickListener(clickListener);
        txtCancel.setOnClickListener(clickListener);
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_click));
            ((MainActivity) context).hideKeyboard(context);

            switch (view.getId()) {
                case R.id.txtAccept: {
                    // Unlike the OK and cancel branches, this one dismisses before notifying the
                    // listener.
                    dismiss();
                    if (actions != null)
                        actions.onReadContent();
                    break;
                }
                case R.id.txtOk: {
                    // Without a ticked checkbox, OK shows a toast and keeps the dialog open; with
                    // it, onOK runs before the dismissal.
                    if (checkBox.isChecked()) {
                        if (actions != null)
                            actions.onOK();
                        dismiss();
                    } else
                        Utility.showToast(context, R.string.msg_required_to_accept_terms_conditions);
                    break;
                }
                case R.id.txtCancel: {
                    if (actions != null)
                        actions.onCancel();
                    dismiss();
                    break;
                }
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }
}
