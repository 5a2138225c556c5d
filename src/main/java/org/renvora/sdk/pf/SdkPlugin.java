/*
 * Abstract ad provider the SDK forwards to: init follows the player's consent, onPause and
 * onResume follow the game activity, and the other calls carry ad requests by position.
 */
package org.renvora.sdk.pf;

/**
 * The ad plugin, handed in by the game with xfxsdk.setPlugin.
 */
public abstract class SdkPlugin {
	public abstract void init();
	public abstract void onResume();
	public abstract void onPause();
	public abstract void showReward(String pos);
	public abstract void showNative(String pos, boolean bottom);
	public abstract void showBanner(String pos, boolean bottom);
	public abstract void closeNative();
	public abstract void closeBanner();
	public abstract void showInterstitial(String pos);
	public abstract void showAllScreenVideo(String pos);
}
