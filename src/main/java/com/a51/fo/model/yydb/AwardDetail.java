/*
 * Serializable record of one draw's award, winner and card details. It is filled through setters
 * and read through getters that often have different names from their setters; the comments below
 * pair each setter with the getter for the same field.
 */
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

	/**
	 * Read back through getStatus.
	 */
	public final void setAwardStatus(int awardStatus) {
		this.awardStatus = awardStatus;
	}

	public final void setAwardIcon(String awardIcon) {
		this.awardIcon = awardIcon;
	}

	/**
	 * getParticipants returns this same list; serializing needs its elements to be Serializable
	 * too.
	 */
	public final void setParticipantIds(ArrayList awardJoinRecord) {
		this.awardJoinRecord = awardJoinRecord;
	}

	/**
	 * Read back through isShared.
	 */
	public final void setHasShangjiang(boolean hasShangjiang) {
		this.hasShangjiang = hasShangjiang;
	}

	public final String getAwardLink() {
		return this.awardLink;
	}

	public final void setAwardLink(String awardLink) {
		this.awardLink = awardLink;
	}

	public final String getAwardUrl() {
		return this.awardUrl;
	}

	public final void setAwardUrl(String awardUrl) {
		this.awardUrl = awardUrl;
	}

	public final String getImageUrl() {
		return this.awardPhoto;
	}

	/**
	 * Stored as awardPhoto and returned by getImageUrl.
	 */
	public final void setAwardFace(String awardPhoto) {
		this.awardPhoto = awardPhoto;
	}

	public final String getAwardName() {
		return this.awardName;
	}

	public final void setAwardName(String awardName) {
		this.awardName = awardName;
	}

	public final String getAwardNote() {
		return this.awardNote;
	}

	public final void setAwardNote(String awardNote) {
		this.awardNote = awardNote;
	}

	public final String getAwardDetail() {
		return this.awardDetail;
	}

	public final void setAwardDetail(String awardDetail) {
		this.awardDetail = awardDetail;
	}

	public final int getStatus() {
		return this.awardStatus;
	}

	/**
	 * Read back through getWinnerName.
	 */
	public final void setAwardUser(String awardUser) {
		this.awardUser = awardUser;
	}

	public final ArrayList getParticipants() {
		return this.awardJoinRecord;
	}

	/**
	 * Stored as awardNum and returned by getLuckyNumber.
	 */
	public final void setTicketNum(String awardNum) {
		this.awardNum = awardNum;
	}

	public final String getWinnerName() {
		return this.awardUser;
	}

	public final void setAwardTime(String awardTime) {
		this.awardTime = awardTime;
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

	/**
	 * Read back through getUid.
	 */
	public final void setAwardUid(String awardUid) {
		this.awardUid = awardUid;
	}

	public final String getUid() {
		return this.awardUid;
	}

	/**
	 * Read back through getJoinTime.
	 */
	public final void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public final String getJoinTime() {
		return this.finishTime;
	}

	/**
	 * Read back through getActivationCode.
	 */
	public final void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public final String getActivationCode() {
		return this.cardId;
	}

	/**
	 * Read back through getCardInfo.
	 */
	public final void setCardContent(String cardContent) {
		this.cardContent = cardContent;
	}

	public final String getCardInfo() {
		return this.cardContent;
	}

	/**
	 * Read back through getCardNote.
	 */
	public final void setCardRemark(String cardRemark) {
		this.cardRemark = cardRemark;
	}

	public final String getCardNote() {
		return this.cardRemark;
	}

	/**
	 * Read back through getNowTime.
	 */
	public final void setTime(String time) {
		this.time = time;
	}

	public final String getNowTime() {
		return this.time;
	}

	public final void setMoneyBack(Integer moneyBack) {
		this.moneyBack = moneyBack;
	}

	public final void setWonByMe(boolean wonByMe) {
		this.wonByMe = wonByMe;
	}

	/**
	 * Prints only the winner, number, time, status, the hasShangjiang flag and the participant
	 * list.
	 */
	public final String toString() {
		return "YydbAwardBean{awardUser='" + this.awardUser + '\'' + ", awardNum='" + this.awardNum + '\'' + ", awardTime='" + this.awardTime + '\'' + ", awardStatus='" + this.awardStatus + '\'' + ", hasShangjiang='" + this.hasShangjiang + '\'' + ", awardJoinRecord='" + this.awardJoinRecord.toString() + '\'' + '}';
	}
}
