package org.renvora.sdk.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import org.renvora.sdk.Helper.SdkHelper;

/**
 * Shows the privacy policy page named by the app's meta-data "privacy_url".
 */
public class PrivacyPolicyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		// Going back from this page returns to the consent screen, whose onResume asks again.
		webView.loadUrl(SdkHelper.getMetaDataWithApplication(this, "privacy_url"));
	}
}
