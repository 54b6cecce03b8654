/*
 * Serializable profile record that pairs user display fields with a WeiboItem; setters and getters
 * use different names for the same field.
 */
package com.a51.fo.model.dynamic;

import com.a51.fo.account.WeiboItem;

import java.io.Serializable;

public final class DynamicBean implements Serializable
{
	private String userFace;
	private String userName;
	private String userDesc;
	/**
	 * Only toString reads these three; they have no setters.
	 */
	private int rz;
	private int guibin;
	private int vip;
	private String userTag;
	/**
	 * Serializing the bean also serializes this item, so its class must be Serializable too.
	 */
	private WeiboItem user;

	public final WeiboItem getWeiboItem() {
		return this.user;
	}

	public final void setWeiboItem(WeiboItem user) {
		this.user = user;
	}

	/**
	 * Returned by getAvatarUrl.
	 */
	public final void setFace(String userFace) {
		this.userFace = userFace;
	}

	public final String getAvatarUrl() {
		return this.userFace;
	}

	/**
	 * Read back through getTitle.
	 */
	public final void setNickname(String userName) {
		this.userName = userName;
	}

	public final String getTitle() {
		return this.userName;
	}

	/**
	 * Read back through getSubtitle.
	 */
	public final void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
	}

	public final String getSubtitle() {
		return this.userDesc;
	}

	/**
	 * Stored as userTag and read back through getDbCode.
	 */
	public final void setUser(String userTag) {
		this.userTag = userTag;
	}

	public final String getDbCode() {
		return this.userTag;
	}

	/**
	 * Leaves out userTag and the WeiboItem.
	 */
	public final String toString() {
		return "MeinvDynamicBean{, userFace='" + this.userFace + '\'' + ", userName='" + this.userName + '\'' + ", userDesc='" + this.userDesc + '\'' + ", rz=" + this.rz + ", guibin=" + this.guibin + ", vip=" + this.vip + '}';
	}
}
