/*
 * Dialog for choosing a maximum zoom level. Depending on the stored map style, it loads one of two
 * pairs of parallel arrays, quality names and zoom levels, and shows them both in a three-item
 * vertical carousel and in a NumberPicker, starting at the entry for level 16 or 14. Private
 * NumberPicker internals are changed by reflection so its text cannot be edited. OK reports the
 * picker's level and quality name through EditContentDialogActions, and discard only closes.
 */
package com.evvinex.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.carousel.CarouselLayoutManager;
import com.evvinex.android.common.helper.carousel.CarouselZoomPostLayoutListener;
import com.evvinex.android.common.helper.carousel.CenterScrollListener;
import com.evvinex.android.common.helper.offline_manager.OfflineMapUtils;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.adapters.ZoomQualityAdapter;
import com.evvinex.android.ui.listeners.ItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class EditMaxZoomLevelDialog extends Dialog implements ItemClick {

    public Context context;
    public EditContentDialogActions actions;
    public NumberPicker picker;
    /**
     * zoomQualities and zoomLevels are parallel: index i in one matches index i in the other, and
     * the picker's value indexes both.
     */
    public String[] zoomQualities;
    public Integer[] zoomLevels;

    public CarouselLayoutManager layoutManager;

    public EditMaxZoomLevelDialog(final Context context, final EditContentDialogActions actions) {
        super(context);
        this.context = context;
        this.actions = actions;

        Window window = getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogOpenAnimation;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.color.colorBlackDarkTransparent);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        setContentView(R.layout.dialog_edit_max_zoom_level);
        setCanceledOnTouchOutside(false);

        picker = findViewById(R.id.nbZoomLevel);
        RecyclerView recyclerView = findViewById(R.id.rvList);

        // Blocking descendant focus keeps the picker's text field from taking focus and raising
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final float itemRow = context.getResources().getDimensionPixelSize(R.dimen.dp50);
        // The list is three rows tall to match setMaxVisibleItems(3); if dp50 resolves to 150 px,
        // the list is 450 px.
        final float recyclerViewHeight = itemRow * 3;

        RelativeLayout.LayoutParams recyclerViewLayoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerViewLayoutParams.height = (int) recyclerViewHeight;

        // vertical carousel
        layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, false);
        layoutManager.generateLayoutParams(recyclerViewLayoutParams);
        layoutManager.offsetChildrenVertical(1);
        layoutManager.setMaxVisibleItems(3);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener(recyclerView));

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CenterScrollListener());

        int currentVal;
        String styleUrl = PreferenceData.getString(PreferenceData.PREF_MAP_STYLE);
        // The three Kartverket style URLs select the custom-map arrays and start at level 16; any
        // other style uses the Mapbox arrays and starts at 14. indexOf yields -1 when that level
        // is absent.
        if (styleUrl.equalsIgnoreCase(AppConstant.AppUrls.Kartverket) ||
                styleUrl.equalsIgnoreCase(AppConstant.AppUrls.KartverketSEA) ||
                styleUrl.equalsIgnoreCase(AppConstant.AppUrls.KartverketTopoRaster)) {
            zoomQualities = OfflineMapUtils.getZoomQualityArray(context);
            zoomLevels = OfflineMapUtils.getZoomLevelsForCustomMaps();
            currentVal = Arrays.asList(zoomLevels).indexOf(16);
        } else {
            zoomQualities = OfflineMapUtils.getMapboxZoomQualityArray(context);
            zoomLevels = OfflineMapUtils.getZoomLevelsForMapboxMaps();
            currentVal = Arrays.asList(zoomLevels).indexOf(14);
        }

        recyclerView.setAdapter(new ZoomQualityAdapter(context, zoomQualities, zoomLevels, this));

        layoutManager.scrollToPosition(currentVal);

        View viewSepTop = findViewById(R.id.viewSepTop);
        View viewSepBottom = findViewById(R.id.viewSepBottom);
        // Places the two separator lines around the carousel's middle row. With a 450 px list,
        // posTop is 225 minus 150/4.2, about 189 px, and posBottom is 225 plus 150/2.3, about 290
        // px, after truncation.
        final double posTop = (int) (recyclerViewHeight / 2) - ((int) (recyclerViewHeight / 3) / 4.2);
        final double posBottom = (int) (recyclerViewHeight / 2) + ((int) (recyclerViewHeight / 3) / 2.3);
        RelativeLayout.LayoutParams paramsViewSepTop = (RelativeLayout.LayoutParams) viewSepTop.getLayoutParams();
        RelativeLayout.LayoutParams paramsViewSepBottom = (RelativeLayout.LayoutParams) viewSepBottom.getLayoutParams();
        paramsViewSepTop.topMargin = (int) posTop;
        paramsViewSepBottom.topMargin = (int) posBottom;
        viewSepBottom.setLayoutParams(paramsViewSepBottom);
        viewSepTop.setLayoutParams(paramsViewSepTop);

        int maxLength = 0;
        for (String zoomQuality : zoomQualities) {
            if (maxLength < zoomQuality.length()) {
                maxLength = zoomQuality.length();
            }
        }

        // Each index is shown as its quality name followed by its zoom level, e.g. a quality Q at
        // level 16 displays as Q (16), and every formatted label is logged.
        picker.setFormatter(value -> {
            String name = zoomQualities[value] + " (" + zoomLevels[value] + ")";
            Debug.MethodLogInfo("space", "setFormatter", name);
            return name;
        });

        // Reads NumberPicker's private mInputText field to make the text unfocusable and
        // unclickable and to drop its input filters. If the field cannot be found or read, the
        // error is printed and the picker keeps its default text handling.
        try {
            Field inputTextField = NumberPicker.class.getDeclaredField("mInputText");
            inputTextField.setAccessible(true);
            EditText inputText = (EditText) inputTextField.get(picker);
            inputText.setFocusable(false);
            inputText.setClickable(false);

            inputText.setFilters(new InputFilter[0]);
        } catch (NoSuchFieldException nfe) {
            nfe.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }

        // A range of 0 to length minus 1 keeps the value a valid index into both arrays; with
        // wrapping off, scrolling stops at either end.
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setMaxValue(zoomQualities.length - 1);
        picker.setValue(currentVal);
        // Invokes NumberPicker's private changeValueByOne(true), which steps the value one place
        // up from currentVal, e.g. from index 3 to 4; any reflection failure is printed and
        // ignored.
        try {
            Method method = picker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(picker, true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        TextView tvDiscard = findViewById(R.id.tvDiscard);
        TextView tvOk = findViewById(R.id.tvOk);

        tvDiscard.setOnClickListener(clickListener);
        tvOk.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_click));
            Utility.hideKeyboard(view);

            switch (view.getId()) {
                case R.id.tvOk: {
                    // Both arrays are read at the picker's value, not at the carousel's position,
                    // and the listener is called before the dialog is dismissed.
                    if (actions != null)
                        actions.onOK(zoomLevels[picker.getValue()], zoomQualities[picker.getValue()]);
                    dismiss();
                    break;
                }
                case R.id.tvDiscard: {
                    dismiss();
                    break;
                }
            }
        }
    };

    @Override
    public void onItemClick(int position) {
        layoutManager.scrollToPosition(position);
    }

    public interface EditContentDialogActions {
        void onOK(int zoomValue, String zoomQualityName);
        void onCancel();
    }

    /**
     * Fields declared in an annotation type are implicitly public static final, so these act as
     * plain int constants named through the annotation.
     */
    public @interface ZoomLevelConstants {
        int Karverket_MaxZoom_MAX_Level = 18;
        int MaxZoom_Min_Level = 8;
        int MaxZoom_MAX_Level = 14;
    }

}
