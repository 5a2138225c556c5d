// Stand-in for the TapTap anti-addiction SDK (a sign-in service, not rebuilt): it keeps the
// callback and records the user id asked about; only a test's own call gives a verdict.
package com.tapsdk.antiaddictionui;

import android.content.Context;

import com.tapsdk.antiaddiction.Config;

public class AntiAddictionUIKit {
	public static AntiAddictionUICallback callback;
	public static String userId;

	public static void init(Context context, Config config, AntiAddictionUICallback callback) {
		AntiAddictionUIKit.callback = callback;
	}

	public static void startup(Context context, String userId, boolean isTapUser) {
		AntiAddictionUIKit.userId = userId;
	}
}
