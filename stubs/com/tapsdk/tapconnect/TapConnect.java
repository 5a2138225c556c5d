// Stand-in for the TapTap SDK (a sign-in service, not rebuilt).
package com.tapsdk.tapconnect;

public class TapConnect {
	public static void setEntryVisible(boolean visible) {
	}
}
