// Stand-in for the Cocos engine (not rebuilt): there is no script engine, so the script is logged.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
	public static void evalString(String script) {
		Log.v("cocos", script);
	}
}
