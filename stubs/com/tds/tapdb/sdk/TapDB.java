// Stand-in for TapTap's TapDB analytics (not rebuilt): events are logged under the tag "TapDB".
package com.tds.tapdb.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class TapDB {
	public static void init(Context context, String clientId, String channel, String gameVersion, boolean isCN) {
	}

	public static void trackEvent(String eventName, JSONObject properties) {
		Log.v("TapDB", eventName + " " + properties);
	}
}
