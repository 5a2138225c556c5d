/*
 * Gates the game behind a consent dialog: agreeing runs _xfxsdk.initSuccess and closes this
 * screen, refusing closes it and the game activity, and the third button opens the policy page.
 */
package org.renvora.sdk.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk._xfxsdk;
import org.renvora.sdk.xfxsdk;

/**
 * The privacy consent screen started by xfxsdk.auth; agreeing completes the SDK's init.
 */
public class PrivacyMainActivity extends Activity {
	private AlertDialog consent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With privacy turned off, init completes here in onCreate and no dialog is built, because
		// onResume then sees isFinishing and returns.
		if(!_xfxsdk.showPrivacy) {
			_xfxsdk.initSuccess();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The dialog cannot be cancelled, so only a button press dismisses it; this check keeps a
		// resume while it is still up from stacking a second one.
		if(isFinishing() || (consent != null && consent.isShowing())) return;
		// Shown again on each return, for example from the policy screen.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("用户协议与隐私政策");
		dialog.setMessage("请您阅读并同意隐私政策后开始游戏");
		dialog.setCancelable(false);
		dialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				_xfxsdk.initSuccess();
				finish();
			}
		});
		dialog.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				xfxsdk.getContext().finish();
			}
		});
		dialog.setNeutralButton("查看隐私政策", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SdkHelper.JS_openPrivacy();
			}
		});
		consent = dialog.show();
	}
}
