package com.evvinex.android.common.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language stored under Pref_Language ("English" or "Norwegian") to the app's
 * resources.
 */
public class LocaleManager {

    public static final String NORWEGIAN = "Norwegian";

    /**
     * The language code of the stored choice: "nb" for Norwegian, otherwise "en".
     */
    public static String getLanguageCode(Context context) {
        return NORWEGIAN.equals(PreferenceData.getString(PreferenceData.LANGUAGE, "English")) ? "nb" : "en";
    }

    public static void checkForDefaultLanguage(Context context) {
        Locale locale = new Locale(getLanguageCode(context));
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
