package org.renvora.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.renvora.plugin.taptap.Channel;

/**
 * The game activity and the app's start: its content is the layout the web layer is laid on.
 */
public class XfxGameActivity extends Activity {
	private FrameLayout layout;

	public FrameLayout getLayout() {
		return layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new FrameLayout(this);
		setContentView(layout);
		// The channel is set before init, which takes this activity; after launch, tests find it
		// as _xfxsdk.channel.
		xfxsdk.setChannel(new Channel());
		// Init starts the privacy consent screen; the SDK's set-up completes only once the player
		// agrees there.
		xfxsdk.init(this, true, null, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		xfxsdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		xfxsdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		xfxsdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		xfxsdk.onDestory();
	}
}
