/*
 * Checks the bridge between the game's scripts and Android: JS_ calls reach the ad plugin, intents
 * and settings, and native results come back as azsdk.Ad scripts run on the game thread. Here the
 * game thread is the main looper and each script is logged under "cocos", so logs("cocos") idles
 * the looper and reads back what ran.
 */
package org.renvora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.renvora.sdk.Helper.JsHelper;
import org.renvora.sdk.Helper.SdkHelper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BridgeTest extends GameCase {
	@Test
	public void adsReachPluginWithPositionOrMetaDataDefault() throws Exception {
		start();
		SdkHelper.JS_showReward("r1");
		// An empty position falls back to the app's meta-data default, here reward-pos; the other
		// ad kinds do the same with their own defaults.
		SdkHelper.JS_showReward("");
		// Native and banner ads reach the plugin with bottom false.
		SdkHelper.JS_showNative("");
		SdkHelper.JS_showBanner("");
		SdkHelper.JS_showInterstitial("");
		SdkHelper.JS_showAllScreenVideo("");
		SdkHelper.JS_closeNative();
		SdkHelper.JS_closeBanner();
		assertEquals(List.of("showReward r1", "showReward reward-pos", "showNative native-pos false",
				"showBanner banner-pos false", "showInterstitial interstitial-pos",
				"showAllScreenVideo screen-video-pos", "closeNative", "closeBanner"), plugin.calls);
	}

	@Test
	public void withoutPluginRewardIsGrantedAtOnceAndOtherAdsDoNothing() throws Exception {
		start();
		// With no plugin a banner request does nothing, while a reward is verified at once with an
		// empty argument so the game can still grant it.
		xfxsdk.setPlugin(null);
		SdkHelper.JS_showBanner("b1");
		SdkHelper.JS_showReward("r1");
		assertEquals(List.of("azsdk.Ad.jniRewardAdVerify(\"\")"), logs("cocos"));
	}

	@Test
	public void nativeResultsRunTheirScriptOnTheGameThread() throws Exception {
		start();
		SdkHelper.nativeLoginCallback("d");
		SdkHelper.nativeCreateRewardAdSuccess();
		SdkHelper.nativeLoadRewardAdSuccess();
		SdkHelper.nativeRewardVideoAdError("s");
		// Only the message reaches the script; the first argument is left out.
		SdkHelper.nativeLoadRewardAdError("s", "m");
		SdkHelper.nativeCloseRewardAd();
		SdkHelper.nativeVerifyRewardAd("j");
		SdkHelper.nativeShowNativeAd("s", "j");
		SdkHelper.nativeShowNativeBottomAd("s", "j");
		// nativeAdClose reuses jniRewardAdClose, this time with an argument.
		SdkHelper.nativeAdClose("c");
		SdkHelper.nativeAdError("e");
		SdkHelper.nativeLoginSuccess("j");
		SdkHelper.nativeLoginFail("f");
		// Each result is posted to the game thread, so nothing has run yet; logs then idles the
		// looper and the scripts run in call order.
		assertFalse(shadowOf(android.os.Looper.getMainLooper()).isIdle());
		assertEquals(List.of("azsdk.Ad.loginCallback(\"d\")", "azsdk.Ad.jniCreateRewardAdSuccess()",
				"azsdk.Ad.jniLoadRewardVideoAdSuccess()", "azsdk.Ad.jniRewardVideoAdError(\"s\")",
				"azsdk.Ad.jniLoadRewardVideoAdError(\"m\")", "azsdk.Ad.jniRewardAdClose()",
				"azsdk.Ad.jniRewardAdVerify(\"j\")", "azsdk.Ad.jniShowNativeAd(\"s\", \"j\")",
				"azsdk.Ad.jniShowNativeBottomAd(\"s\", \"j\")", "azsdk.Ad.jniRewardAdClose(\"c\")",
				"azsdk.Ad.jniRewardAdFail(\"e\")", "azsdk.Ad.jniLoginSuccess(\"j\")", "azsdk.Ad.jniLoginFail(\"f\")"),
				logs("cocos"));
	}

	@Test
	public void apostrophesAndQuotesReachTheScriptUnchanged() throws Exception {
		start();
		String json = "{\"title\":\"Say \\\"hi\\\"\"}";
		// The apostrophe and the escaped quotes must survive being put in a double-quoted script
		// string, or the script would not parse.
		SdkHelper.nativeLoadRewardAdError("s", "can't load");
		SdkHelper.nativeShowNativeAd("s", json);
		List<String> scripts = logs("cocos");
		assertEquals("can't load", arguments(scripts.get(0)).getString(0));
		assertEquals(json, arguments(scripts.get(1)).getString(1));
	}

	/** Reads a script call's arguments; a JavaScript string in double quotes reads as JSON. */
	private static JSONArray arguments(String script) throws JSONException {
		// Takes the text between the first ( and the last ) and parses it as a JSON array, so
		// azsdk.Ad.jniShowNativeAd("s", "j") reads as an array of s and j.
		return new JSONArray("[" + script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')) + "]");
	}

	@Test
	public void rewardCallbacksRunTheGamesRunnablesInsteadOfScripts() throws Exception {
		start();
		List<String> ran = new ArrayList<>();
		// With runnables set, a verified reward runs the first and a closed reward ad runs the
		// second, and no script is sent to the game.
		xfxsdk.setRewardCallback(() -> ran.add("success"), () -> ran.add("fail"));
		SdkHelper.nativeVerifyRewardAd("j");
		SdkHelper.nativeCloseRewardAd();
		assertEquals(List.of(), logs("cocos"));
		assertEquals(List.of("success", "fail"), ran);
	}

	@Test
	public void webViewOpensWithJsHelperTakesRewardsAndCloses() throws Exception {
		start();
		// Opens a web view on the web layer, loads the page and exposes a JsHelper to it under
		// that name.
		SdkHelper.JS_openWebView("https://game.example/page.html");
		WebView webView = _xfxsdk.webView;
		assertEquals(_xfxsdk.webViewLayout, webView.getParent());
		assertEquals("https://game.example/page.html", shadowOf(webView).getLastLoadedUrl());
		JsHelper helper = (JsHelper) shadowOf(webView).getJavascriptInterface("JsHelper");

		// A reward asked for by the page goes to the plugin like one asked for by the game.
		helper.showReward("r2");
		xfxsdk.setPlugin(null);
		// While the web view is open and no plugin is set, the reward goes to the page's
		// window.jsRewardCallback with an empty argument instead of to a game script.
		SdkHelper.JS_showReward("");
		idle();
		assertEquals("javascript:window.jsRewardCallback(\"\")", shadowOf(webView).getLastEvaluatedJavascript());
		// The page may not read across origins from file URLs.
		assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());

		xfxsdk.setPlugin(plugin);
		// Closing emits closeWebView to the game, destroys the view, clears the static field,
		// empties the layer and asks the plugin to close the banner and the native ad.
		helper.closeWebView();
		assertEquals(List.of("cc.game.emit('closeWebView')"), logs("cocos"));
		assertNull(_xfxsdk.webView);
		assertTrue(shadowOf(webView).wasDestroyCalled());
		assertEquals(0, _xfxsdk.webViewLayout.getChildCount());
		assertEquals(List.of("showReward r2", "closeBanner", "closeNative"), plugin.calls);
	}

	@Test
	public void appAndDeviceFacts() throws Exception {
		// Before the app starts, orientation reads as portrait; afterwards it follows what the
		// game activity requested.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, xfxsdk.getOrientation());
		start();
		game.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, xfxsdk.getOrientation());
		// Meta-data comes from the manifest, read through the SDK's context or through a given
		// one.
		assertEquals("tap-client-token", SdkHelper.getMetaData("tap_client_token"));
		assertEquals("https://game.example/privacy.html", SdkHelper.getMetaDataWithApplication(game, "privacy_url"));
		assertEquals("taptap", SdkHelper.JS_getPF());
		assertEquals("ad-support", SdkHelper.JS_getAdSupport());
		assertEquals(1, SdkHelper.JS_getVersionCode());
		assertEquals("1.0", SdkHelper.JS_getVersionName());
		// Android answers this System read from Secure; Robolectric's settings keep the tables apart.
		Settings.System.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		// The unique id and the Android id both come from the same ANDROID_ID setting.
		assertEquals("device-7", SdkHelper.JS_getUniqueId());
		assertEquals("device-7", SdkHelper.JS_getAndroidId());
		assertEquals(Build.BRAND, SdkHelper.getDeviceBrand());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sharingAndLeavingStartTheirIntents() throws Exception {
		start();
		File picture = new File(game.getFilesDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// With no app able to take an image, sharing starts nothing.
		SdkHelper.JS_shareImage(picture.getPath());
		assertNull(shadowOf(game).getNextStartedActivity());
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "com.viewer";
		viewer.activityInfo.name = "com.viewer.Share";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), viewer);
		SdkHelper.JS_shareImage(picture.getPath());
		// Sharing goes through a chooser whose wrapped intent carries the picture as a
		// FileProvider content URI under the files path.
		Intent shared = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("content://org.renvora.sdk.fileprovider/files/shot.png"), shared.getParcelableExtra(Intent.EXTRA_STREAM));

		SdkHelper.JS_share();
		Intent text = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", text.getType());
		// The shared text is the Play Store page of this package.
		assertEquals("https://play.google.com/store/apps/details?id=org.renvora.sdk", text.getStringExtra(Intent.EXTRA_TEXT));
		SdkHelper.JS_email("player@game.example");
		assertEquals("player@game.example", shadowOf(game).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		SdkHelper.JS_skip("https://game.example/store");
		assertEquals(Uri.parse("https://game.example/store"), shadowOf(game).getNextStartedActivity().getData());
		// Saving to the album joins folder and name and broadcasts a media scan for that file.
		SdkHelper.JS_saveToAlbum(game.getFilesDir().getPath(), "shot.png");
		Intent scan = shadowOf(game.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(picture), scan.getData());
	}

	@Test
	public void showMessageRunsTheChosenButtonsRunnable() throws Exception {
		start();
		List<String> ran = new ArrayList<>();
		xfxsdk.showMessage("t", "m", "ok", "cancel", () -> ran.add("ok"), () -> ran.add("cancel"));
		// The cancel label sits on the neutral button, so clicking it runs the second runnable.
		click(AlertDialog.BUTTON_NEUTRAL);
		// An empty cancel label hides the neutral button that would carry it.
		xfxsdk.showMessage("t", "m", "ok", "", () -> ran.add("ok"), null);
		assertEquals(View.GONE, ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("cancel", "ok"), ran);
	}

	/** Gives a text toast the message view that a device gives an app targeting SDK 29. */
	@Implements(Toast.class)
	public static class ToastWithView extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			// Builds the toast by hand around a TextView with the id android.R.id.message, giving
			// it a message view whose text can be coloured.
			Toast toast = new Toast(context);
			TextView message = new TextView(context);
			message.setId(android.R.id.message);
			message.setText(text);
			toast.setView(message);
			return toast;
		}
	}

	@Test
	@Config(shadows = ToastWithView.class)
	public void toastShowsColouredTextUntilItsTime() throws Exception {
		start();
		// Duration is in milliseconds: at 100 ms the toast is still up, and by 600 ms, past its
		// 300, it has been cancelled.
		SdkHelper.toast("saved", 300, Color.RED);
		Thread.sleep(100);
		Toast toast = ShadowToast.getLatestToast();
		TextView message = (TextView) toast.getView();
		assertEquals("saved", message.getText().toString());
		assertEquals(Color.RED, message.getCurrentTextColor());
		assertFalse(shadowOf(toast).isCancelled());
		Thread.sleep(500);
		assertTrue(shadowOf(toast).isCancelled());
	}

	@Test
	public void toastWithoutAMessageViewStillShows() throws Exception {
		start();
		// Without the ToastWithView shadow the toast has no message view, yet its text still
		// shows.
		SdkHelper.toast("saved", 300, Color.RED);
		Thread.sleep(100);
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void postExceptionToastsOnlyWhenAsked() throws Exception {
		start();
		// Exceptions raise a toast only once showToask is set; clearSdk resets it to false before
		// each test.
		SdkHelper.postException("first");
		assertEquals(0, ShadowToast.shownToastCount());
		SdkHelper.showToask = true;
		SdkHelper.postException("second");
		assertEquals("second", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void disablePermissionStoresPower() throws Exception {
		start();
		// Disabling permissions records power as 1 in the private cache preferences.
		xfxsdk.disablePermission(game);
		assertEquals("1", game.getSharedPreferences("cache", Context.MODE_PRIVATE).getString("power", null));
	}
}
