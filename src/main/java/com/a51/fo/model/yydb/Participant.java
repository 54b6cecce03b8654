/*
 * Serializable record of one participant: avatar, name, join time and count. setFace feeds
 * getAvatar, setNums feeds getCount and setDisplayName feeds getName; the id appears only in
 * toString.
 */
package com.a51.fo.model.yydb;

import java.io.Serializable;

public final class Participant
	implements Serializable
{
	private String userImage;
	private String joinTime;
	private int nums;
	private String username;
	private int id;

	public final int getCount()
	{
		return this.nums;
	}

	public final void setFace(String userImage) {
		this.userImage = userImage;
	}

	public final void setNums(int nums) {
		this.nums = nums;
	}

	public final String getAvatar() {
		return this.userImage;
	}

	public final void setDisplayName(String username) {
		this.username = username;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getName() {
		return this.username;
	}

	public final void setJoinTime(String joinTime) {
		this.joinTime = joinTime;
	}

	public final String getJoinTime() {
		return this.joinTime;
	}

	public final String toString() {
		return "YydbJoinrecordBean{id='" + this.id + '\'' + ", userImage='" + this.userImage + '\'' + ", username='" + this.username + '\'' + ", joinTime='" + this.joinTime + '\'' + ", nums='" + this.nums + '\'' + '}';
	}
}
