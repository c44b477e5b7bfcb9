/*
 * Static helpers used across screens. They pick an error message for a failed request, confirm app
 * exit, check a route's country against the chosen map style and draw a route. Others find a
 * running service, convert between map style URLs and display names, build request headers, wrap
 * an OkHttp response, format distances and build the bearer authorization value.
 * mapLayerDisplayName and styleUrl are inverses over the same seven styles, and several helpers
 * read stored preferences through PreferenceData.
 */
package com.evvinex.android.common.app_data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant.AppUrls;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.webservices.Attribute;
import com.evvinex.android.webservices.ResponseType;
import com.evvinex.android.webservices.WSConstant;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.api.utils.turf.TurfHelpers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

/**
 * Static helpers shared across screens. Several of them read preferences or the application
 * context, so they require EvviNexApplication.onCreate to have run.
 */
public class FjellstiMethods {

    /**
     * Shows Error Messages according to error response
     */
    public static void apiErrorMessages(Exception exception, Context context, View view){
        String apiErrorMessage;
        try{
            // A null exception and any type other than a timeout or unknown host both fall back to
            // the server error text; a failure while fetching the string or showing the snackbar
            // is logged through Debug, not rethrown.
            if (exception == null)
                apiErrorMessage = context.getString(R.string.msg_server_error);
            else if (exception instanceof SocketTimeoutException)
                apiErrorMessage = context.getString(R.string.msg_connection_timeout);
            else if (exception instanceof UnknownHostException)
                apiErrorMessage = context.getString(R.string.msg_offline);
            else
                apiErrorMessage = context.getString(R.string.msg_server_error);
            Utility.showSnackBar(view, apiErrorMessage, true);
        }catch (Exception e){
            Debug.MethodException("@__", "apiErrorMessages", e);
        }
    }

    /**
     * Asks for Close App
     */
    public static void askForCloseApp(Activity mActivity) {
        try {
            // No passes a null listener, which only dismisses the dialog. Yes dismisses it and
            // finishes the activity. Errors while building or showing the dialog are printed and
            // swallowed.
            AlertDialog mAlertDialog = new AlertDialog.Builder(mActivity)
                    .setMessage(mActivity.getString(R.string.dialog_close_app))
                    .setPositiveButton(mActivity.getString(R.string.yes), (dialog, which) -> {
                        dialog.dismiss();
                        mActivity.finish();
                    })
                    .setNegativeButton(mActivity.getString(R.string.no), null)
                    .create();
            mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * return true if country is other then Norway else false
     */
    public static boolean checkRouteCountry(String country) {
        // True only when the country differs from the localized Norway string, ignoring case, and
        // the saved map style is one of the three Kartverket URLs. Example: "Sweden" with
        // AppUrls.Kartverket saved gives true, while the same country with CustomMapBoxStyle gives
        // false. The style preference is read up to three times.
        if (country != null)
            return !country.equalsIgnoreCase(EvviNexApplication.getContext().getString(R.string.norway)) && (PreferenceData.getString(PreferenceData.PREF_MAP_STYLE).equalsIgnoreCase(AppUrls.Kartverket)
                    || PreferenceData.getString(PreferenceData.PREF_MAP_STYLE).equalsIgnoreCase(AppUrls.KartverketSEA) || PreferenceData.getString(PreferenceData.PREF_MAP_STYLE).equalsIgnoreCase(AppUrls.KartverketTopoRaster));
        // A null country returns false without reading preferences.
        return false;
    }

    /**
     * shows route on Map
     */
    public static void drawPolyline(LatLng[] pointsToDraw, MapboxMap mMapboxMap) {
        // Each call adds another thin, fully opaque polyline; earlier lines stay on the map.
        mMapboxMap.addPolyline(new PolylineOptions()
                .add(pointsToDraw)
                .alpha(AppConstant.POLYLINE_TRANSPARENCY)
                .color(ContextCompat.getColor(EvviNexApplication.getContext(), R.color.colorPolyline))
                .width(AppConstant.POLYLINE_THIN));
    }

    public static boolean isMyServiceRunning(Activity activity, Class<?> serviceClass) {
        // Matches by full class name against every running service; Integer.MAX_VALUE asks for the
        // whole list, and a null ActivityManager gives false.
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null)
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
                if (serviceClass.getName().equals(service.service.getClassName()))
                    return true;
        return false;
    }

    /**
     * returns Map layer display names
     */
    public static String mapLayerDisplayName(Context context, String mapStyle) {
        // Exact, case-sensitive matches against the style URLs; an unknown style returns an empty
        // string, and a null mapStyle throws NullPointerException at the first equals.
        if (mapStyle.equals(context.getString(R.string.mapbox_style_outdoors)))
            return context.getString(R.string.str_mapbox_style_outdoors);
        else if (mapStyle.equals(context.getString(R.string.mapbox_style_satellite)))
            return context.getString(R.string.str_mapbox_style_satellite);
        else if (mapStyle.equals(context.getString(R.string.mapbox_style_satellite_streets)))
            return context.getString(R.string.str_mapbox_style_satellite_streets);
        else if (mapStyle.equals(AppUrls.Kartverket))
            return context.getString(R.string.topo_kartverketmap);
        else if (mapStyle.equals(AppUrls.KartverketSEA))
            return context.getString(R.string.sea_kartverketmap);
        else if (mapStyle.equals(AppUrls.KartverketTopoRaster))
            return context.getString(R.string.topo_raster_kartverketmap);
        else if (mapStyle.equals(AppUrls.CustomMapBoxStyle))
            return context.getString(R.string.str_custom_map);

        return "";

    }

    //return Map layer Style Url
    public static String styleUrl(String styleName, Context context, boolean isCavasChange) {

        // Reverse of mapLayerDisplayName, and an unknown name returns null. Example: passing in
        // the name mapLayerDisplayName gives for AppUrls.KartverketSEA returns
        // AppUrls.KartverketSEA.
        if (styleName.equals(context.getString(R.string.str_mapbox_style_outdoors)))
            return context.getString(R.string.mapbox_style_outdoors);
        else if (styleName.equals(context.getString(R.string.str_mapbox_style_satellite)))
            return context.getString(R.string.mapbox_style_satellite);
        else if (styleName.equals(context.getString(R.string.str_mapbox_style_satellite_streets)))
            return context.getString(R.string.mapbox_style_satellite_streets);
        else if (styleName.equals(context.getString(R.string.topo_kartverketmap)))
            return AppUrls.Kartverket;
        else if (styleName.equals(context.getString(R.string.sea_kartverketmap)))
            return AppUrls.KartverketSEA;
        else if (styleName.equals(context.getString(R.string.topo_raster_kartverketmap)))
            return AppUrls.KartverketTopoRaster;
        else if (styleName.equals(context.getString(R.string.str_custom_map)))
            return AppUrls.CustomMapBoxStyle;

        return null;

    }

    public static Attribute getDefaultAttribute(long cacheVersion) {
        // Example: cacheVersion 0 adds Custom_X_Ver with the value "0", while -1 adds nothing.
        Attribute defaultRequest = new Attribute();

        // The version header is added for a cached version, zero or positive. A negative
        // cacheVersion sends no Custom_X_Ver header.
        if (cacheVersion >= 0)
            defaultRequest.getAuthorizationRequest().put(WSConstant.WSHeader.Custom_X_Ver.toString(),
                    String.valueOf(cacheVersion));

        return defaultRequest;
    }

    /*
     * Method use to get output of webservice
     */
    public static <ResponseDataType> Object getObject(Class<ResponseDataType> dataClass, Response response) throws IOException {
        // The result is a ResponseType holding the raw text, request URL, parsed data and status
        // code, returned as Object.
        ResponseType responseData = new ResponseType<>();
        String strResponse;
        Object data;
        // The status code is read before the body is consumed.
        int statusCode = response.code();
        try {
            // The body is read once into a string, which serves both as the stored raw response
            // and as the parse input.
            strResponse = response.body().string();
            // A String class skips Gson and stores the raw text as the data; any other class is
            // parsed from JSON, and a parse error propagates after the finally block has closed
            // the body.
            if (dataClass == String.class)
                data = strResponse;
            else
                data = new Gson().fromJson(strResponse, dataClass);
            Debug.MethodLogInfo("@__", "getObject() ", "responseString = [" + strResponse + "]");
            responseData.setResponse(strResponse);
            responseData.setRequestUrl(response.request().url().toString());
            responseData.setData(data);
            responseData.setStatusCode(statusCode);
        } finally {
            response.body().close(); //very important to close
        }
        return responseData;
    }

    /**
     * called to display distance according to the measure preference (imperial(Decimal mile) or metrical(Km)
     */
    @SuppressLint("DefaultLocale")
    public static String getDistanceFormatted(Context mContext, float distance) {
        // The distance is in meters. Imperial is used only when the MEASURE preference equals the
        // imperial constant, and kilometers otherwise. Example: 1609.344 shows as 1.0 with the
        // miles unit, or 1.6 with the km unit. String.format uses the default locale, so the
        // decimal separator may be a comma.
        if (PreferenceData.getString(PreferenceData.MEASURE).equals(mContext.getString(R.string.const_imperial))) {
            double imperialDistance = TurfHelpers.convertDistance(distance, "meters", "miles");
            return String.format("%.1f %s", imperialDistance, mContext.getString(R.string.unit_miles));
        } else {
            double metricDistance = TurfHelpers.convertDistance(distance, "meters", "kilometers");
            return String.format("%.1f %s", metricDistance, mContext.getString(R.string.unit_km));
        }

    }

    @SuppressLint("DefaultLocale")
    public static String getDistanceValue(Context mContext, float distance) {
        // Same unit choice as getDistanceFormatted, but rounded to a whole number with no unit.
        // Example: 2400 meters gives "2" in metric and "1" in imperial.
        if (PreferenceData.getString(PreferenceData.MEASURE).equals(mContext.getString(R.string.const_imperial))) {
            double imperialDistance = TurfHelpers.convertDistance(distance, "meters", "miles");
            return String.format("%.0f", imperialDistance);
        } else {
            double metricDistance = TurfHelpers.convertDistance(distance, "meters", "kilometers");
            return String.format("%.0f", metricDistance);
        }
    }

    /**
     * Returns Authorization with Bearer
     */
    public static String getAuthorization() {
        // The stored token is appended after Bearer and one space.
        return AppConstant.AUTHORIZATION_BEARER + " " + PreferenceData.getString(PreferenceData.PREF_USER_TOKEN);
    }
}
