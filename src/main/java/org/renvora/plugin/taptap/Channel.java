/*
 * Connects the SDK's channel hooks to TapTap. init reads the client id and token from app metadata
 * and sets up TapDB, TapTap login, TapBootstrap and the anti-addiction UI. login starts a TapTap
 * authorization, and a successful one hands the player's union id to the anti-addiction startup.
 * The anti-addiction callback registered in init then sets or clears isLogin and can restart
 * login, so init must run before login, which xfxsdk.login ensures. postEvent forwards game events
 * to TapDB.
 */
package org.renvora.plugin.taptap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.tapconnect.TapConnect;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.TapCommon;
import com.tds.common.entities.TapConfig;
import com.tds.tapdb.sdk.TapDB;

import java.util.Map;

import org.json.JSONObject;
import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.XfxCallback;
import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.xfxsdk;

public class Channel extends SdkChannel {
	private String TAG = "xfxsdk";
	/**
	 * Set by the anti-addiction callback with code 500 and cleared by 1001; while it is false every
	 * login call starts a new authorization.
	 */
	private boolean isLogin = false;
	/**
	 * Neither force nor callback is used; the outcome arrives through the anti-addiction callback
	 * set up in init.
	 */
	@Override
	public void login(boolean force, XfxCallback callback) {
		_login();
	}
	
	private void _login() {
		// Once the anti-addiction check has passed (code 500), further login requests do nothing.
		if(isLogin)  return;
		// A result callback is registered on every call, before startTapLogin, so the login that
		// follows has a handler.
		TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
			@Override
			public void onLoginSuccess(AccessToken token) {
				Log.d(TAG, "TapTap authorization succeed");
				Profile profile = TapLoginHelper.getCurrentProfile();
				// The union id of the authorized profile starts the anti-addiction check, whose
				// result comes back as code 500 or 1001 in init's callback.
				AntiAddictionUIKit.startup(xfxsdk.getContext(),profile.getUnionid(), true);
			}

			@Override
			public void onLoginCancel() {
				Log.d(TAG, "TapTap authorization cancelled");
				// Cancelling starts authorization again straight away, so the player is prompted
				// until they authorize.
				_login();
			}

			@Override
			public void onLoginError(AccountGlobalError error) {
				Log.d(TAG, "TapTap authorization failed. cause: " + error.getMessage());

				// The dialog can be dismissed because it is cancelable; only its button finishes
				// the activity and ends the process.
				AlertDialog.Builder dialog = new AlertDialog.Builder(xfxsdk.getContext());
				dialog.setTitle("退出确认");
				dialog.setMessage("TAP登录异常，代码0x038,请联系开发者");
				dialog.setCancelable(true);
				dialog.setNeutralButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						xfxsdk.getContext().finish();
						System.exit(0);
					}
				});
				dialog.show();
			}
		});
		TapLoginHelper.startTapLogin(xfxsdk.getContext(), "public_profile");
	}

	@Override
	public void init() {
		// The same tap_client_id metadata value configures TapDB, login, bootstrap and
		// anti-addiction below.
		Log.v(this.TAG , "Taptap 初始化, " + SdkHelper.getMetaData("tap_client_id"));
		TapDB.init(xfxsdk.getContext(),  SdkHelper.getMetaData("tap_client_id"), "taptap", "",true);
		TapLoginHelper.init(xfxsdk.getContext(), SdkHelper.getMetaData("tap_client_id"));
		// Bootstrap also needs the tap_client_token metadata value; the region type is fixed at 0.
		TapConfig tapConfig = new TapConfig.Builder()
				.withAppContext(xfxsdk.getContext())
				.withClientId(SdkHelper.getMetaData("tap_client_id"))
				.withClientToken(SdkHelper.getMetaData("tap_client_token"))
				.withServerUrl("https://game-server.example")
				.withRegionType(0).build();
		TapBootstrap.init(xfxsdk.getContext(), tapConfig);
		TapConnect.setEntryVisible(true); // TapConnect 入口可见
		TapCommon.setDurationStatisticsEnabled(true); // 是否接入游戏时长统计
		Config config = new Config.Builder()
				.withClientId(SdkHelper.getMetaData("tap_client_id"))
				.enableTapLogin(true)
				.showSwitchAccount(true)
				.build();
		// Code 500 marks the player as allowed to play; 1001 clears that state and reopens login;
		// any other code changes nothing.
		AntiAddictionUIKit.init(xfxsdk.getContext(), config,new AntiAddictionUICallback(){
			@Override
			public void onCallback(int code, Map<String, Object> extras) {
				if (code == 500) {
					// 回调返回 500：身份校验通过
					Log.d(TAG, "玩家登录后判断当前玩家可以进行游戏");
					isLogin = true;
				} else if(code == 1001) {
					isLogin = false;
					_login();
				}

			}
		});
	}

	@Override
	public void onResume() {
	
	}
	
	@Override
	public void onStop() {
		
	}
	
	@Override
	public void onDestory() {
	
	}
	
	public void postEvent(String eventName, String data) {
		try {
			// The name gets a '#' prefix, and data must be JSON object text; a parse or tracking
			// exception is caught and the event is not sent.
			TapDB.trackEvent("#" + eventName , new JSONObject(data));
		}
		catch (Exception e){
			
		}

	}
}
