/*
 * Exposes methods to JavaScript running in a WebView; each logs its call and forwards to a static
 * SdkHelper method. closeWebView closes the banner, the native view and the WebView, then tells
 * the Cocos game through a 'closeWebView' event.
 */
package org.renvora.sdk.Helper;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class JsHelper {
	String TAG = "xfxsdk";
	@JavascriptInterface
	public void closeWebView(){
		Log.v(TAG , "["+getClass().getName()+"]" +" closeWebView");
		SdkHelper.JS_closeBanner();
		SdkHelper.JS_closeNative();
		SdkHelper.JS_closeWebView();
		// Interface methods run on a WebView bridge thread, so the JS engine call is posted to the
		// Cocos game thread.
		CocosHelper.runOnGameThread(new Runnable() {
			@Override
			public void run() {
				CocosJavascriptJavaBridge.evalString("cc.game.emit('closeWebView')");
			}
		});
	}
	@JavascriptInterface
	public void closeNative(){
		Log.v(TAG , "["+getClass().getName()+"]" +" closeNative");
		SdkHelper.JS_closeNative();
	}

	@JavascriptInterface
	public void closeBanner(){
		Log.v(TAG , "["+getClass().getName()+"]" +" closeBannerAd");
		SdkHelper.JS_closeBanner();
	}
	@JavascriptInterface
	public void showReward(final String id){
		Log.v(TAG , "["+getClass().getName()+"]" +" showRewardAd");
		SdkHelper.JS_showReward(id);
	}
	@JavascriptInterface
	public void Log(final String msg) {
		Log.v(TAG , "["+getClass().getName()+"]" +" Log: "+ msg);
	}
}
