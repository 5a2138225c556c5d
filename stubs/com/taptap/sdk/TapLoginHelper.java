// Stand-in for the TapTap login SDK (a sign-in service, not rebuilt): it records what was asked and
// keeps the callback; only a test's own call answers, as the TapTap app would.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

public class TapLoginHelper {
	public interface TapLoginResultCallback {
		void onLoginSuccess(AccessToken token);
		void onLoginCancel();
		void onLoginError(AccountGlobalError error);
	}

	public static String clientId;
	public static TapLoginResultCallback callback;
	public static int loginCount;
	public static String[] permissions;
	public static Profile currentProfile;

	public static void init(Context context, String clientId) {
		TapLoginHelper.clientId = clientId;
	}

	public static void registerLoginCallback(TapLoginResultCallback callback) {
		TapLoginHelper.callback = callback;
	}

	public static void startTapLogin(Activity activity, String... permissions) {
		loginCount++;
		TapLoginHelper.permissions = permissions;
	}

	public static Profile getCurrentProfile() {
		return currentProfile;
	}
}
