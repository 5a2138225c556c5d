// Stand-in for the TapTap login SDK (a sign-in service, not rebuilt).
package com.taptap.sdk;

public class Profile {
	private final String unionid;

	public Profile(String unionid) {
		this.unionid = unionid;
	}

	public String getUnionid() {
		return unionid;
	}
}
