/*
 * Drives the TapTap channel through the stub SDKs: each test answers the login and anti-addiction
 * callbacks by hand and counts startTapLogin calls to see when the channel authorizes again.
 */
package org.renvora.plugin.taptap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.util.List;

import org.junit.Test;
import org.renvora.sdk.GameCase;
import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.xfxsdk;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChannelTest extends GameCase {
	@Test
	public void loginAuthorizesThenVerdict500EndsLoginUntilSwitchAccount() throws Exception {
		start();
		SdkHelper.JS_login("");
		assertEquals("tap-client-id", TapLoginHelper.clientId);
		assertArrayEquals(new String[] {"public_profile"}, TapLoginHelper.permissions);
		assertEquals(1, TapLoginHelper.loginCount);

		TapLoginHelper.currentProfile = new Profile("union-1");
		TapLoginHelper.callback.onLoginSuccess(new AccessToken());
		assertEquals("union-1", AntiAddictionUIKit.userId);
		// Verdict 500 ends the login: the xfxsdk.login below starts no new TapTap authorization,
		// so the count stays at 1.
		AntiAddictionUIKit.callback.onCallback(500, null);
		xfxsdk.login(null);
		assertEquals(1, TapLoginHelper.loginCount);
		// Verdict 1001 starts authorization again, taking the count from 1 to 2.
		AntiAddictionUIKit.callback.onCallback(1001, null);
		assertEquals(2, TapLoginHelper.loginCount);
	}

	@Test
	public void cancelAndVerdict1001AuthorizeAgainAndErrorShowsExitDialog() throws Exception {
		start();
		xfxsdk.login(null);
		// A cancelled TapTap login starts a new one at once, so the count goes from 1 to 2.
		TapLoginHelper.callback.onLoginCancel();
		assertEquals(2, TapLoginHelper.loginCount);
		AntiAddictionUIKit.callback.onCallback(1001, null);
		assertEquals(3, TapLoginHelper.loginCount);

		// A login error shows a dialog with error code 0x038 and an exit button in the neutral
		// slot.
		TapLoginHelper.callback.onLoginError(new AccountGlobalError("denied"));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("TAP登录异常，代码0x038,请联系开发者", shadowOf(dialog).getMessage());
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void eventsReachTapDbAndNonJsonIsDropped() throws Exception {
		start();
		SdkHelper.JS_postEvent("level", "{\"n\":2}");
		// Data that is not JSON is dropped, so TapDB sees one event, its name given a leading #.
		SdkHelper.JS_postEvent("level", "not json");
		assertEquals(List.of("#level {\"n\":2}"), logs("TapDB"));
	}
}
