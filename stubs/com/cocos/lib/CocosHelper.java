// Stand-in for the Cocos engine (not rebuilt): the main looper plays the game thread.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
	public static void runOnGameThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
