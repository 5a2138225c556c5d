/*
 * Holds the SDK's shared static state (activity, plugin, channel, WebView holders), which xfxsdk's
 * setters and init fill in. initSuccess adds a full-size frame layout to the game layout on the
 * cocos platform, then initializes the plugin and fires the init callback. It needs main_activity
 * set first, as xfxsdk.init does.
 */
package org.renvora.sdk;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.pf.SdkPlugin;

public class _xfxsdk {
	public static Boolean showPrivacy = false;
	public static Context main_activity = null;
	public static SdkPlugin plugin = null;
	public static SdkChannel channel = null;
	public static WebView webView = null;
	public static FrameLayout webViewLayout = null;
	public static int SCREEN_ORIENTATION= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	public static XfxCallback initCallback;

	public static void initSuccess() {
		try {
			// Any layout failure is caught, so plugin init and the callback still run.
			webViewLayout = new FrameLayout(main_activity);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			if("cocos".equals(xfxsdk.platform)) {
				((XfxGameActivity)main_activity).getLayout().addView(webViewLayout, layoutParams);
			}
			if(xfxsdk.platform == "egret") {
			}

		}catch (Exception e){
		}

		// plugin is null if none was set or if the remote check in xfxsdk.init cleared it.
		if(plugin != null) {
			plugin.init();
		}
		if(initCallback != null) {
			initCallback.run("");
		}
	}
}
