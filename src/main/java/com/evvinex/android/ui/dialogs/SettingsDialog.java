/*
 * Shows a list of setting options in a dialog. The SettingModel's items are passed to a
 * SettingItemAdapter together with the listener and the model's type, and displayed in a
 * RecyclerView with dividers. The constructor sets up the window, widens the root layout to 80
 * percent of the screen width, sets the title and wires a cancel text that dismisses the dialog.
 * Handling of the items themselves is left to the adapter and the listener.
 */
package com.evvinex.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.model.SettingItemModel;
import com.evvinex.android.common.model.SettingModel;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.adapters.settings.SettingItemAdapter;
import com.evvinex.android.ui.listeners.SettingItemListener;

import java.util.List;

public class SettingsDialog extends Dialog {

  public final SettingModel settings;
  public final SettingItemListener listener;
	public String title;
	public Context context;

  public SettingsDialog(Context context, String title, SettingModel settings,  SettingItemListener settingItemListener) {
    super(context);
    this.context = context;
    this.settings = settings;
    this.listener = settingItemListener;
    this.title = title;
    Window window = getWindow();
    if(window != null) {
      window.getAttributes().windowAnimations = R.style.DialogOpenAnimation;
      // As Android requires, this is requested before setContentView below.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      // The window background is transparent, so only the layout's own drawing shows around the
      // content.
      window.setBackgroundDrawableResource(android.R.color.transparent);
      window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }

    setContentView(R.layout.dialog_choose_option);
    ConstraintLayout cl = findViewById(R.id.clMain);
    ViewGroup.LayoutParams params = cl.getLayoutParams();
    // This cast holds only while clMain's parent in the dialog hierarchy uses
    // FrameLayout.LayoutParams.
    FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) params;
    // The multiplication comes first in integer math: a screen width of 1080 gives a dialog width
    // of 864.
    flParams.width = (Utility.getScreenWidth() * 80 / 100);
    cl.setLayoutParams(flParams);

    //Code for tool bar
    TextView txtCancel = findViewById(R.id.txtCancel);
    txtCancel.setOnClickListener((l) -> {
			dismiss();
    });
    TextView txtName = findViewById(R.id.tvTitle);
		txtName.setText(this.title);

		RecyclerView recyclerView = findViewById(R.id.rvOptions);

		ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
		// The params are changed in place before the dialog is first shown, so the list sizes
		// itself to its rows.
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		List<SettingItemModel> arrayList = this.settings.getArrayList();

    recyclerView.setAdapter(new SettingItemAdapter(context, arrayList, listener, this.settings.getType()));

		DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		Drawable dividerDr = ContextCompat.getDrawable(context, R.drawable.divider);
		itemDecorator.setDrawable(dividerDr);
		// The divider drawable replaces the decoration's default line between rows.
		recyclerView.addItemDecoration(itemDecorator);
  }
}
