// Stand-in for the TapTap SDK (a sign-in service, not rebuilt).
package com.tds.common;

public class TapCommon {
	public static void setDurationStatisticsEnabled(boolean enabled) {
	}
}
