/*
 * On first use, creates a device ID and a random UUID and saves both, then posts them to the login
 * endpoint when a network is available. The request carries tag 3, and onResponse acts only on
 * that tag: it calls the stored listener and clears AppConstant.getAdvertisingID. When there is no
 * network, that field is cleared at once and the listener is never called.
 */
package com.evvinex.android.common.helper.async;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.webservices.Attribute;
import com.evvinex.android.webservices.WSConstant;
import com.evvinex.android.webservices.okhttp.OkHttpCaller;

import java.util.UUID;

public class GetAdvertisingID implements OkHttpCaller.WSResponseListener {
	public interface UpdateGuestUserToken {
		void onComplete();
	}

	public UpdateGuestUserToken listener;

	@SuppressLint("HardwareIds")
	public void callApiForAdvertisingID(UpdateGuestUserToken listener){
		this.listener = listener;

		// An empty stored value means no ID exists yet, so the ID and the UUID are created
		// together only once and reused afterwards.
		if (PreferenceData.getString(PreferenceData.PREF_ANDROID_ID).length() == 0) {
			String strResult = Settings.Secure.getString(EvviNexApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			int numZeros;

			if (strResult != null) {
				numZeros = 16 - strResult.length();
			} else {
				numZeros = 16;
			}

			// Pads the ID on the left to 16 characters, so a 15-character ID gets one leading
			// zero. IDs of 16 or more characters are left as they are.
			if (numZeros > 0) {
				//padding with zeros
				String filler = String.format("%0" + numZeros + "d", 0);
				strResult = filler + strResult;
			}

			UUID uuid = UUID.randomUUID();
			PreferenceData.putString(PreferenceData.PREF_ANDROID_ID, strResult);
			PreferenceData.putString(PreferenceData.PREF_UUID, uuid.toString());
		}

		if (Utility.isNetworkConnected(EvviNexApplication.getContext())) {
			Attribute attribute = new Attribute();
			attribute.getPostParams().put("aid", PreferenceData.getString(PreferenceData.PREF_ANDROID_ID));
			attribute.getPostParams().put("uuid", PreferenceData.getString(PreferenceData.PREF_UUID));

			new OkHttpCaller(3, WSConstant.URL_LOGIN, attribute, this).execute("POST");
		} else {
			AppConstant.getAdvertisingID = null;
		}
	}

	@Override
	public void onResponse(int tag, Object response, Exception e) {
		if (tag == 3) {
			if (listener != null) {
				listener.onComplete();
			}
			AppConstant.getAdvertisingID = null;
		}
	}
}
