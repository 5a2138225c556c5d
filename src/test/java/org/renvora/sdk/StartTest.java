/*
 * Follows the app from launch through the privacy screen: each test launches, waits for the
 * licence check to refuse, then plays the privacy activity the game started and checks what
 * agreeing, refusing, skipping consent or viewing the policy leads to.
 */
package org.renvora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.renvora.plugin.taptap.Channel;
import org.renvora.sdk.privacy.PrivacyMainActivity;
import org.renvora.sdk.privacy.PrivacyPolicyActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends GameCase {
	@Test
	public void launchShowsPrivacyRefusedLicenceDropsPluginAndLifecycleReachesPlugin() throws Exception {
		// A plugin set before launch is dropped when the licence check refuses, so it is set again
		// below before the lifecycle is tested.
		xfxsdk.setPlugin(plugin);
		launch();
		assertNull(_xfxsdk.plugin);
		assertTrue(_xfxsdk.channel instanceof Channel);
		assertEquals(PrivacyMainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		plugin.calls.clear();
		xfxsdk.setPlugin(plugin);
		// Pausing and then resuming the game activity reaches the plugin in that order.
		controller.pause().resume();
		assertEquals(List.of("onPause", "onResume"), plugin.calls);
	}

	@Test
	public void agreeLaysWebLayerAndStartsPlugin() throws Exception {
		launch();
		xfxsdk.setPlugin(plugin);
		ActivityController<PrivacyMainActivity> privacy = privacy();
		// Agreeing puts the web layer inside the game's layout and calls the plugin's init exactly
		// once.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(game.getLayout(), _xfxsdk.webViewLayout.getParent());
		assertEquals(List.of("init"), plugin.calls);
		assertTrue(privacy.get().isFinishing());
	}

	@Test
	public void withoutPrivacyInitCompletesAtOnce() throws Exception {
		launch();
		// Takes the privacy intent started by launch, so that privacy() below plays the one from
		// this second init.
		shadowOf(game).getNextStartedActivity();
		List<String> results = new ArrayList<>();
		// With privacy off, the privacy screen finishes on its own and the callback receives an
		// empty string.
		xfxsdk.init(game, false, new XfxCallback() {
			@Override public void adFeedback(String type) { }
			@Override public void run(String data) { results.add(data); }
		}, false);
		assertTrue(privacy().get().isFinishing());
		assertEquals(List.of(""), results);
	}

	@Test
	public void disagreeClosesPrivacyAndGame() throws Exception {
		launch();
		ActivityController<PrivacyMainActivity> privacy = privacy();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(privacy.get().isFinishing());
		assertTrue(game.isFinishing());
	}

	@Test
	public void policyLoadsPrivacyUrlAndConsentIsAskedAgainOnReturn() throws Exception {
		launch();
		ActivityController<PrivacyMainActivity> privacy = privacy();
		android.app.Dialog consent = ShadowAlertDialog.getLatestAlertDialog();
		click(AlertDialog.BUTTON_NEUTRAL);
		Intent policy = shadowOf(game).getNextStartedActivity();
		assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
		PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
		WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://game.example/privacy.html", shadowOf(webView).getLastLoadedUrl());

		// The policy button dismissed the first dialog, so returning to the privacy screen builds
		// and shows a new one.
		privacy.pause().resume();
		assertNotSame(consent, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
