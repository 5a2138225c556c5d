package org.renvora.sdk.pf;

import org.renvora.sdk.XfxCallback;

/**
 * A login channel, set by the game with xfxsdk.setChannel.
 */
public abstract class SdkChannel {
	public abstract void init();
	public abstract void login(boolean force, XfxCallback callback);
	public abstract void onResume();
	public abstract void onStop();
	public abstract void onDestory();
	/**
	 * In the TapTap channel, data that does not parse as JSON is dropped.
	 */
	public abstract void postEvent(String eventName, String data);
}
