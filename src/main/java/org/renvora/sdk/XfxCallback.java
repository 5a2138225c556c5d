/*
 * Callback interface; _xfxsdk.initSuccess calls run with an empty string.
 */
package org.renvora.sdk;

public interface XfxCallback {
	public void adFeedback(String type);
	public void run(String data);
}
