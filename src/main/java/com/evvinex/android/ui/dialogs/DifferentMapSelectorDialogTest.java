/*
 * Shows the dialog_map_layers layout with a fixed title and a cancel button that closes it. The
 * main ConstraintLayout is set to 80 percent of the screen width, while the window itself wraps
 * its content on a transparent background.
 */
package com.evvinex.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvinex.android.R;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.listeners.SelectOption;

public class DifferentMapSelectorDialogTest extends Dialog {

    public String title;

    public DifferentMapSelectorDialogTest(Context context, SelectOption selectOption) {
        super(context);
        title = context.getString(R.string.select_map_theme);

        Window window = getWindow();
        if (window != null) {
            // requestWindowFeature has to run before setContentView below, which is why the window
            // set-up comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        setContentView(R.layout.dialog_map_layers);

        ConstraintLayout clMain = findViewById(R.id.clMain);
        // The cast requires clMain's layout params to be FrameLayout params; on a 1080 px wide
        // screen the width becomes 864 px.
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) clMain.getLayoutParams();
        flParams.width = (Utility.getScreenWidth() * 80) / 100;
        clMain.setLayoutParams(flParams);

        TextView txtCancel = findViewById(R.id.txtCancel);
        txtCancel.setOnClickListener(view -> {
            dismiss();
        });

        TextView txtTitle = findViewById(R.id.tvTitle);
        txtTitle.setText(title);
    }

}
