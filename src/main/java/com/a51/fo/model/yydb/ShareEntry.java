/*
 * Serializable record with a nickname, a face image, content, images, a period, an award time and
 * a ticket number; several getters have different names from their setters.
 */
package com.a51.fo.model.yydb;

import java.io.Serializable;
import java.util.ArrayList;

public final class ShareEntry
	implements Serializable
{
	private int id;
	private int period;
	private String nickname;
	private String awardTime;
	private String ticketNum;
	private String content;
	private String face;
	/**
	 * getImages returns this same list; serializing needs its elements to be Serializable.
	 */
	private ArrayList images;

	public final ArrayList getImages()
	{
		return this.images;
	}

	public final void setId(int id) {
		this.id = id;
	}

	/**
	 * Read back through getName.
	 */
	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final void setImages(ArrayList images) {
		this.images = images;
	}

	public final int getId() {
		return this.id;
	}

	public final void setPeriod(int period) {
		this.period = period;
	}

	/**
	 * Read back through getOpenTime.
	 */
	public final void setAwardTime(String awardTime) {
		this.awardTime = awardTime;
	}

	public final String getName() {
		return this.nickname;
	}

	/**
	 * Read back through getLuckyNumber.
	 */
	public final void setTicketNum(String ticketNum) {
		this.ticketNum = ticketNum;
	}

	public final String getOpenTime() {
		return this.awardTime;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getLuckyNumber() {
		return this.ticketNum;
	}

	/**
	 * Read back through getAvatar.
	 */
	public final void setFace(String face) {
		this.face = face;
	}

	public final String getContent() {
		return this.content;
	}

	public final String getAvatar() {
		return this.face;
	}

	public final int getPeriod() {
		return this.period;
	}
}
