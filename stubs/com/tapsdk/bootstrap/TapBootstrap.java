// Stand-in for the TapTap SDK (a sign-in service, not rebuilt).
package com.tapsdk.bootstrap;

import android.content.Context;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {
	public static void init(Context context, TapConfig config) {
	}
}
