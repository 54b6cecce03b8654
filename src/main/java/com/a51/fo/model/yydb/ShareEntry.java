package com.a51.fo.model.yydb;

import java.io.Serializable;
import java.util.ArrayList;

public final class ShareEntry
	implements Serializable
{
	private int id;
	private int count;
	private String name;
	private String numberday;
	private String status;
	private String note;
	private String contact;
	private ArrayList items;

	public final ArrayList getImages()
	{
		return this.items;
	}

	public final void setId(int paramInt) {
		this.id = paramInt;
	}

	public final void setNickname(String paramString) {
		this.name = paramString;
	}

	public final void setImages(ArrayList paramArrayList) {
		this.items = paramArrayList;
	}

	public final int getId() {
		return this.id;
	}

	public final void setPeriod(int paramInt) {
		this.count = paramInt;
	}

	public final void setAwardTime(String paramString) {
		this.numberday = paramString;
	}

	public final String getName() {
		return this.name;
	}

	public final void setTicketNum(String paramString) {
		this.status = paramString;
	}

	public final String getOpenTime() {
		return this.numberday;
	}

	public final void setContent(String paramString) {
		this.note = paramString;
	}

	public final String getLuckyNumber() {
		return this.status;
	}

	public final void setFace(String paramString) {
		this.contact = paramString;
	}

	public final String getContent() {
		return this.note;
	}

	public final String getAvatar() {
		return this.contact;
	}

	public final int getPeriod() {
		return this.count;
	}
}
