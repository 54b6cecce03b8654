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

	public final int getNums()
	{
		return this.nums;
	}

	public final void setUserImage(String paramString) {
		this.userImage = paramString;
	}

	public final void setNums(int paramInt) {
		this.nums = paramInt;
	}

	public final String getUserImage() {
		return this.userImage;
	}

	public final void setUsername(String paramString) {
		this.username = paramString;
	}

	public final void setId(int paramInt) {
		this.id = paramInt;
	}

	public final String getUsername() {
		return this.username;
	}

	public final void setJoinTime(String paramString) {
		this.joinTime = paramString;
	}

	public final String getJoinTime() {
		return this.joinTime;
	}

	public final String toString() {
		return "YydbJoinrecordBean{id='" + this.id + '\'' + ", userImage='" + this.userImage + '\'' + ", username='" + this.username + '\'' + ", joinTime='" + this.joinTime + '\'' + ", nums='" + this.nums + '\'' + '}';
	}
}
