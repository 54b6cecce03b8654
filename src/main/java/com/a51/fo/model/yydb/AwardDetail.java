package com.a51.fo.model.yydb;

import java.io.Serializable;
import java.util.ArrayList;

public final class AwardDetail implements Serializable
{
	private boolean hasShangjiang;
	private int awardStatus;
	private String awardUser;
	private String awardNum;
	private String awardTime;
	private ArrayList awardJoinRecord;
	private String awardName;
	private String awardPhoto;
	private String awardLink;
	private String awardUrl;
	private String awardIcon;
	private String awardNote;
	private String awardDetail;

	public final String getAwardIcon()
	{
		return this.awardIcon;
	}

	public final void setAwardStatus(int paramInt) {
		this.awardStatus = paramInt;
	}

	public final void setAwardIcon(String paramString) {
		this.awardIcon = paramString;
	}

	public final void setAwardJoinRecord(ArrayList paramArrayList) {
		this.awardJoinRecord = paramArrayList;
	}

	public final void setHasShangjiang(boolean paramBoolean) {
		this.hasShangjiang = paramBoolean;
	}

	public final String getAwardLink() {
		return this.awardLink;
	}

	public final void setAwardLink(String paramString) {
		this.awardLink = paramString;
	}

	public final String getAwardUrl() {
		return this.awardUrl;
	}

	public final void setAwardUrl(String paramString) {
		this.awardUrl = paramString;
	}

	public final String getAwardPhoto() {
		return this.awardPhoto;
	}

	public final void setAwardPhoto(String paramString) {
		this.awardPhoto = paramString;
	}

	public final String getAwardName() {
		return this.awardName;
	}

	public final void setAwardName(String paramString) {
		this.awardName = paramString;
	}

	public final String getAwardNote() {
		return this.awardNote;
	}

	public final void setAwardNote(String paramString) {
		this.awardNote = paramString;
	}

	public final String getAwardDetail() {
		return this.awardDetail;
	}

	public final void setAwardDetail(String paramString) {
		this.awardDetail = paramString;
	}

	public final int getAwardStatus() {
		return this.awardStatus;
	}

	public final void setAwardUser(String paramString) {
		this.awardUser = paramString;
	}

	public final ArrayList getAwardJoinRecord() {
		return this.awardJoinRecord;
	}

	public final void setAwardNum(String paramString) {
		this.awardNum = paramString;
	}

	public final String getAwardUser() {
		return this.awardUser;
	}

	public final void setAwardTime(String paramString) {
		this.awardTime = paramString;
	}

	public final String getAwardNum() {
		return this.awardNum;
	}

	public final String getAwardTime() {
		return this.awardTime;
	}

	public final boolean getHasShangjiang() {
		return this.hasShangjiang;
	}

	public final String toString() {
		return "YydbAwardBean{awardUser='" + this.awardUser + '\'' + ", awardNum='" + this.awardNum + '\'' + ", awardTime='" + this.awardTime + '\'' + ", awardStatus='" + this.awardStatus + '\'' + ", hasShangjiang='" + this.hasShangjiang + '\'' + ", awardJoinRecord='" + this.awardJoinRecord.toString() + '\'' + '}';
	}
}
