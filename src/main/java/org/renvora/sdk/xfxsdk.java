/*
 * Static entry point for the game. The setters store the activity, plugin, channel and platform in
 * _xfxsdk. init records the context, callback and privacy flag, optionally starts a background
 * check keyed on the package name, then opens PrivacyMainActivity. login initializes and logs in
 * the channel, and the lifecycle methods forward to whichever of plugin and channel are set.
 */
package org.renvora.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.privacy.PrivacyMainActivity;

public class xfxsdk {
	private static String TAG = "xfxsdk";
	public static String platform = "cocos";
	public static Runnable rewardSuccessCallback;
	public static Runnable rewardFailCallback;
	public static int getOrientation() {
		// Portrait is the default when no activity is stored yet.
		if(_xfxsdk.main_activity == null) return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		return ((Activity)_xfxsdk.main_activity).getRequestedOrientation();
	}
	public static void disablePermission(Context context) {
		// Stores "power" = "1" in the private "cache" preferences; commit writes synchronously.
		SharedPreferences preferences = context.getSharedPreferences("cache", Activity.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("power", "1");
		editor.commit();
	}
	public static void setRewardCallback(Runnable success, Runnable fail) {
		rewardSuccessCallback = success;
		rewardFailCallback = fail;
	}
	/**
	 * The stored context must be an Activity, or this cast throws ClassCastException.
	 */
	public static Activity getContext() {
		return (Activity)_xfxsdk.main_activity;
	}
	public static void setPlugin(SdkPlugin plugin) {
		_xfxsdk.plugin = plugin;
	}

	public static void setPlatform(String platform) {
		xfxsdk.platform = platform;
	}
	
	public static void setChannel(SdkChannel channel) {
		_xfxsdk.channel = channel;
	}
	
	
	public static void setContext(Context context) {
		_xfxsdk.main_activity = context;
	}
	
	public static void init(Context context, boolean showPrivacy, XfxCallback callback, boolean auth) {
		_xfxsdk.main_activity = context;
		_xfxsdk.initCallback = callback;
		_xfxsdk.showPrivacy = showPrivacy;

		// The request runs off the calling thread; any status other than 200, or any exception,
		// clears the plugin.
		if (auth) {
			// Remote check; the plugin is dropped when the package is not authorised
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String p = ((Activity)_xfxsdk.main_activity).getPackageName();

						String url = "https://authentication.app.example/"+p+".txt";
						Log.e(TAG, url);
						// This setting is static and applies to every HttpURLConnection in the
						// process; with redirects off, a 301 reply counts as failure.
						HttpURLConnection.setFollowRedirects(false);
						HttpURLConnection httpUrl = (HttpURLConnection) (new URL(url)).openConnection();
						httpUrl.setRequestMethod("HEAD");
						if (httpUrl.getResponseCode() != 200) {
							_xfxsdk.plugin = null;
							Log.e(TAG, "鉴权失败1");
						}
					} catch (Exception e) {
						_xfxsdk.plugin = null;
						Log.e(TAG, "鉴权失败2");
					}
				}
			}).start();
		}

		// The privacy screen opens at once, without waiting for the check thread.
		auth();
	}
	public static void auth() {
		Intent intent = new Intent(_xfxsdk.main_activity, PrivacyMainActivity.class);
		_xfxsdk.main_activity.startActivity(intent);
		
	}
	
	public static void login(XfxCallback callback) {
		if(_xfxsdk.channel != null) {
			// Channel init runs again on each login call, right before login.
			_xfxsdk.channel.init();
			_xfxsdk.channel.login(true, callback);
		}
	}

	public static void onResume() {
		if(_xfxsdk.plugin != null) {
			_xfxsdk.plugin.onResume();
		}
		if(_xfxsdk.channel != null) {
			_xfxsdk.channel.onResume();
		}
	}
	
	/**
	 * Only the plugin is paused; onStop and onDestory reach only the channel, and onResume reaches
	 * both.
	 */
	public static void onPause() {
		if(_xfxsdk.plugin != null) {
			_xfxsdk.plugin.onPause();
		}
	}
	
	public static void onStop() {		
		if(_xfxsdk.channel != null) {
			_xfxsdk.channel.onStop();
		}
	}
	
	public static void onDestory() {
		if(_xfxsdk.channel != null) {
			_xfxsdk.channel.onDestory();
		}
	}

	public static void showMessage(String title, String message, String ok, String cancel, Runnable okCallback, Runnable cancelCallback) {
		// The dialog cannot be dismissed, so the player must press a button; cancel must be
		// non-null, and an empty cancel text leaves out the second button.
		AlertDialog.Builder dialog = new AlertDialog.Builder(xfxsdk.getContext());
		dialog.setTitle(title);
		dialog.setCancelable(false);
		dialog.setMessage(message);
		dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(okCallback != null) {
					okCallback.run();
				}
			}
		});
		if(!cancel.equals("")) {
			dialog.setNeutralButton(cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(cancelCallback != null){
						cancelCallback.run();
					}
				}
			});
		}
		dialog.show();

	}
}
