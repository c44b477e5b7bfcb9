package com.evvinex.android.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evvinex.android.R;
import com.evvinex.android.ui.activities.MainActivity;

/**
 * Base of every fragment. hostActivity is the MainActivity the fragments were last attached to.
 */
public class BaseFragment extends Fragment {

    public static MainActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            hostActivity = (MainActivity) context;
        }
    }

    /**
     * Inflates the layout without a parent, writes the text into its txtPlace view and draws it
     * into a bitmap of its measured size.
     */
    public Bitmap createDrawableFromViewNoParent(Context context, String text, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.txtPlace)).setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
