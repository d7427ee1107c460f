// Stand-in for the Adivery ad service's B4A library (stubs/): a plain stand-in that fetches and shows
// no ads. A placement prepared after Initialize counts as loaded and says so on the BA that prepared
// it; Show raises the shown and closed events of the placement's kind (a rewarded ad closes watched in
// full). Events come from the main looper, as the service's do.
package com.adivery.b4a;

import android.content.Context;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class Adivery {
	private static Context initializedIn;
	private static boolean logging;
	private static final HashMap<String, String> kinds = new HashMap<String, String>();

	// Ads prepared before stay loaded; a new app process starts with none.
	public static void Initialize(BA ba, String appId) {
		if (initializedIn != BA.applicationContext)
			kinds.clear();
		initializedIn = BA.applicationContext;
	}

	public static void SetLoggingEnabled(BA ba, boolean enabled) {
		logging = enabled;
	}

	public static void PrepareInterstitialAd(BA ba, String placementId) {
		prepare(ba, placementId, "interstitial");
	}

	public static void PrepareRewardedAd(BA ba, String placementId) {
		prepare(ba, placementId, "rewarded");
	}

	public static void PrepareAppOpenAd(BA ba, String placementId) {
		prepare(ba, placementId, "app_open");
	}

	private static void prepare(BA ba, String placementId, String kind) {
		if (initializedIn != BA.applicationContext) {
			raise(ba, "on_error", placementId, "Adivery is not initialized");
			return;
		}
		kinds.put(placementId, kind);
		raise(ba, "on_" + kind + "_ad_loaded", placementId);
	}

	public static boolean IsLoaded(BA ba, String placementId) {
		return initializedIn == BA.applicationContext && kinds.containsKey(placementId);
	}

	public static void Show(BA ba, String placementId) {
		String kind = kinds.get(placementId);
		if (!IsLoaded(ba, placementId)) {
			raise(ba, "on_error", placementId, "No ad is loaded");
			return;
		}
		raise(ba, "on_" + kind + "_ad_shown", placementId);
		if (kind.equals("rewarded"))
			raise(ba, "on_rewarded_ad_closed", placementId, true);
		else
			raise(ba, "on_" + kind + "_ad_closed", placementId);
	}

	private static void raise(final BA ba, final String event, final Object... args) {
		if (logging)
			Log.d("Adivery", event + " " + args[0]);
		BA.handler.post(() -> ba.raiseEvent(null, event, args));
	}
}
