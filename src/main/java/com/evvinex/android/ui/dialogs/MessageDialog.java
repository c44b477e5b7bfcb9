/*
 * Builds a centred message dialog whose title, OK button and Close button appear only when their
 * strings are non-null. The constructor does all the setup in order: window style, content view,
 * then each view's text, visibility and margins. One shared click listener plays a click animation
 * and hides the keyboard through the MainActivity the dialog was built with. For OK or Close it
 * also calls the matching MessageDialogActions method and then dismisses the dialog.
 */
package com.evvinex.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinex.android.R;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.activities.MainActivity;

public class MessageDialog extends Dialog {

	public final MessageDialogActions actions;
	public final String message;
	public final String title;
	public final String okLabel;
	public final String closeLabel;
	public final boolean showBackToEdit;
	public final Context context;

	public MessageDialog(Context context, String okLabel, String closeLabel, String title, String message, MessageDialogActions actions, boolean showBackToEdit) {
		super(context);
		this.context = context;
		this.actions = actions;
		this.title = title;
		this.message = message;
		this.okLabel = okLabel;
		this.closeLabel = closeLabel;
		this.showBackToEdit = showBackToEdit;
		Window window = getWindow();
		if(window != null) {
			window.getAttributes().windowAnimations = R.style.DialogOpenAnimation;
			// Android requires the no-title feature to be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(R.layout.dialog_message);

			window.setBackgroundDrawableResource(R.color.colorBlackDarkTransparent);

			// Multiplying before dividing keeps integer precision: a width of 1080 gives 1080 * 80
			// / 100 = 864, whereas 80 / 100 on its own would be 0.
			window.setLayout((Utility.getScreenWidth() * 80 / 100), ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
		}

		setCanceledOnTouchOutside(true);
		setCancelable(true);

		TextView tvTitle = findViewById(R.id.tvTitle);
		View separator = findViewById(R.id.sep);
		// A null title hides both the title text and its separator line.
		if (title == null) {
			tvTitle.setVisibility(View.GONE);
			separator.setVisibility(View.GONE);
		} else {
			tvTitle.setText(title);
			tvTitle.setVisibility(View.VISIBLE);
			separator.setVisibility(View.VISIBLE);
		}
		TextView tvMessage = findViewById(R.id.tvMessage);
		tvMessage.setText(message);
		// Makes the message text scrollable by touch when it is taller than its view.
		tvMessage.setMovementMethod(new ScrollingMovementMethod());

		TextView tvOk = findViewById(R.id.tvOk);
		// clickListener is already set here because field initializers run right after
		// super(context) and before the rest of this constructor.
		tvOk.setOnClickListener(clickListener);
		TextView tvClose = findViewById(R.id.tvClose);
		tvClose.setOnClickListener(clickListener);

		if (this.okLabel != null) {
			tvOk.setVisibility(View.VISIBLE);
			tvOk.setText(this.okLabel);

			LinearLayout.LayoutParams okButtonMarginParams = (LinearLayout.LayoutParams) tvOk.getLayoutParams();
			LinearLayout.LayoutParams cancelButtonMarginParams = (LinearLayout.LayoutParams) tvClose.getLayoutParams();
			int marginTop = this.context.getResources().getDimensionPixelSize(R.dimen.dp10);
			int marginBetween = this.context.getResources().getDimensionPixelSize(R.dimen.dp5);
			// The outer edges get the dp10 margin and the inner edges get dp5, so the gap between
			// the two buttons is twice dp5. These margins are set only when OK is shown.
			okButtonMarginParams.setMargins(marginTop, marginTop, marginBetween, 0);
			cancelButtonMarginParams.setMargins(marginBetween, marginTop, marginTop, 0);
			tvOk.setLayoutParams(okButtonMarginParams);
			tvClose.setLayoutParams(cancelButtonMarginParams);
		} else {
			tvOk.setVisibility(View.GONE);
		}

		TextView tvBackToEdit = findViewById(R.id.tvBackToEdit);
		tvBackToEdit.setOnClickListener(clickListener);
		tvBackToEdit.setVisibility(this.showBackToEdit ? View.VISIBLE : View.GONE);

		if (this.closeLabel != null) {
			tvClose.setVisibility(View.VISIBLE);
			tvClose.setText(this.closeLabel);
		} else {
			tvClose.setVisibility(View.GONE);
		}

	}

	public interface MessageDialogActions {
		void onOK();
		void onCancel();
	}

	public final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Animation clickAnimation = AnimationUtils.loadAnimation(context,
					R.anim.view_click);
			v.startAnimation(clickAnimation); // Set the animation
			((MainActivity)context).hideKeyboard(context);
			switch (v.getId()) {
				case R.id.tvOk:
					// When actions is null, OK and Close simply dismiss the dialog.
					if (actions != null)
						actions.onOK();
					dismiss();
					break;
				case R.id.tvClose:
					if (actions != null)
						actions.onCancel();
					dismiss();
					break;
				// Other views, such as tvBackToEdit, get only the animation and the keyboard
				// hiding.
				default:
					break;
			}
		}
	};

}
