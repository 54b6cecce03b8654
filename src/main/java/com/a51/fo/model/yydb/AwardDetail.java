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
	private String awardUid;
	private String finishTime;
	private String cardId;
	private String cardContent;
	private String cardRemark;
	private String time;
	private Integer moneyBack;
	private boolean wonByMe;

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

	public final void setParticipantIds(ArrayList paramArrayList) {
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

	public final String getImageUrl() {
		return this.awardPhoto;
	}

	public final void setAwardFace(String paramString) {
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

	public final int getStatus() {
		return this.awardStatus;
	}

	public final void setAwardUser(String paramString) {
		this.awardUser = paramString;
	}

	public final ArrayList getParticipants() {
		return this.awardJoinRecord;
	}

	public final void setTicketNum(String paramString) {
		this.awardNum = paramString;
	}

	public final String getWinnerName() {
		return this.awardUser;
	}

	public final void setAwardTime(String paramString) {
		this.awardTime = paramString;
	}

	public final String getLuckyNumber() {
		return this.awardNum;
	}

	public final String getAwardTime() {
		return this.awardTime;
	}

	public final boolean isShared() {
		return this.hasShangjiang;
	}

	public final void setAwardUid(String paramString) {
		this.awardUid = paramString;
	}

	public final String getUid() {
		return this.awardUid;
	}

	public final void setFinishTime(String paramString) {
		this.finishTime = paramString;
	}

	public final String getJoinTime() {
		return this.finishTime;
	}

	public final void setCardId(String paramString) {
		this.cardId = paramString;
	}

	public final String getActivationCode() {
		return this.cardId;
	}

	public final void setCardContent(String paramString) {
		this.cardContent = paramString;
	}

	public final String getCardInfo() {
		return this.cardContent;
	}

	public final void setCardRemark(String paramString) {
		this.cardRemark = paramString;
	}

	public final String getCardNote() {
		return this.cardRemark;
	}

	public final void setTime(String paramString) {
		this.time = paramString;
	}

	public final String getNowTime() {
		return this.time;
	}

	public final void setMoneyBack(Integer paramInteger) {
		this.moneyBack = paramInteger;
	}

	public final void setWonByMe(boolean paramBoolean) {
		this.wonByMe = paramBoolean;
	}

	public final String toString() {
		return "YydbAwardBean{awardUser='" + this.awardUser + '\'' + ", awardNum='" + this.awardNum + '\'' + ", awardTime='" + this.awardTime + '\'' + ", awardStatus='" + this.awardStatus + '\'' + ", hasShangjiang='" + this.hasShangjiang + '\'' + ", awardJoinRecord='" + this.awardJoinRecord.toString() + '\'' + '}';
	}
}
