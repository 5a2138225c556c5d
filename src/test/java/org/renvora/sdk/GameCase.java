package org.renvora.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.taptap.sdk.TapLoginHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.privacy.PrivacyMainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android and its player do; the SDK's static state is cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	public ActivityController<XfxGameActivity> controller;
	public XfxGameActivity game;
	public final RecordingPlugin plugin = new RecordingPlugin();

	/**
	 * The SDK's state is static and outlives a test, so each field here would otherwise carry into
	 * the next one. ChannelTest counts logins from 0.
	 */
	@Before
	public void clearSdk() {
		xfxsdk.setContext(null);
		_xfxsdk.plugin = null;
		_xfxsdk.webView = null;
		xfxsdk.setRewardCallback(null, null);
		SdkHelper.showToask = false;
		TapLoginHelper.loginCount = 0;
	}

	/** Launches the app from its launcher Intent and waits until the licence check has refused. */
	public void launch() throws InterruptedException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.renvora.sdk");
		controller = Robolectric.buildActivity(XfxGameActivity.class, launch).setup();
		game = controller.get();
		// The refusal is logged from another thread. The loop waits up to 200 × 50 ms = 10 s and
		// stops early once it appears. The refusal drops any plugin set before it.
		for (int i = 0; i < 200 && !logs("xfxsdk").contains("鉴权失败2"); i++) {
			Thread.sleep(50);
		}
	}

	/** Plays Android's part for the privacy screen the game started. */
	public ActivityController<PrivacyMainActivity> privacy() {
		// Robolectric starts no activity by itself, so the Intent the game started is built here.
		return Robolectric.buildActivity(PrivacyMainActivity.class, shadowOf(game).getNextStartedActivity()).setup();
	}

	public void click(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		// A dialog button's work is posted, so the looper runs before the caller checks.
		idle();
	}

	/** The game started with consent given; then it hands in its ad plugin. */
	public void start() throws InterruptedException {
		launch();
		privacy();
		click(AlertDialog.BUTTON_POSITIVE);
		// The plugin is set after consent, so init's call stays out of plugin.calls and tests see
		// only their own.
		xfxsdk.setPlugin(plugin);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What was logged under tag, after the game thread has run; "cocos" gives the scripts run. */
	public static List<String> logs(String tag) {
		// The looper is run only on the main thread, where the tests run.
		if (Looper.myLooper() == Looper.getMainLooper()) idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	/**
	 * Records each call as text, with position and bottom flag, in call order.
	 */
	public static class RecordingPlugin extends SdkPlugin {
		public final List<String> calls = new ArrayList<>();
		@Override public void init() { calls.add("init"); }
		@Override public void onResume() { calls.add("onResume"); }
		@Override public void onPause() { calls.add("onPause"); }
		@Override public void showReward(String pos) { calls.add("showReward " + pos); }
		@Override public void showNative(String pos, boolean bottom) { calls.add("showNative " + pos + " " + bottom); }
		@Override public void showBanner(String pos, boolean bottom) { calls.add("showBanner " + pos + " " + bottom); }
		@Override public void closeNative() { calls.add("closeNative"); }
		@Override public void closeBanner() { calls.add("closeBanner"); }
		@Override public void showInterstitial(String pos) { calls.add("showInterstitial " + pos); }
		@Override public void showAllScreenVideo(String pos) { calls.add("showAllScreenVideo " + pos); }
	}
}
