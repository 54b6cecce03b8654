package com.a51.fo.model.yydb;

import java.io.Serializable;
import java.util.ArrayList;

public final class LotteryItem
	implements Serializable
{
	private int sold;
	private int price;
	private int flag;
	private int id = 0;
	private int status;
	private int progress;
	private int maxCount;
	private int joined;
	private int unitPrice;
	private String title;
	private ArrayList images;
	private ArrayList joinRecords;
	private AwardDetail award;
	private LotteryParticipants orderList;

	public final int getSold()
	{
		return this.sold;
	}

	public final void setJoinRecords(ArrayList paramArrayList) {
		this.joinRecords = paramArrayList;
	}

	public final void setTitle(String paramString) {
		this.title = paramString;
	}

	public final void setAward(AwardDetail paramYydbAwardBean) {
		this.award = paramYydbAwardBean;
	}

	public final void setOrderList(LotteryParticipants paramYydbMyBean) {
		this.orderList = paramYydbMyBean;
	}

	public final void setSold(int paramInt) {
		this.sold = paramInt;
	}

	public final ArrayList getJoinRecords() {
		return this.joinRecords;
	}

	public final void setImages(ArrayList paramArrayList) {
		this.images = paramArrayList;
	}

	public final void setMaxCount(int paramInt) {
		this.maxCount = paramInt;
	}

	public final int getMaxCount() {
		return this.maxCount;
	}

	public final void setJoined(int paramInt) {
		this.joined = paramInt;
	}

	public final LotteryParticipants getOrderList() {
		return this.orderList;
	}

	public final void setStatus(int paramInt) {
		this.status = paramInt;
	}

	public final ArrayList getImages() {
		return this.images;
	}

	public final void setProgress(int paramInt) {
		this.progress = paramInt;
	}

	public final AwardDetail getAward() {
		return this.award;
	}

	public final void setId(int paramInt) {
		this.id = paramInt;
	}

	public final int getJoined() {
		return this.joined;
	}

	public final void setPrice(int paramInt) {
		this.price = paramInt;
	}

	public final int getStatus() {
		return this.status;
	}

	public final void setFlag(int paramInt) {
		this.flag = paramInt;
	}

	public final int getProgress() {
		return this.progress;
	}

	public final int getId() {
		return this.id;
	}

	public final String getTitle() {
		return this.title;
	}

	public final int getPrice() {
		return this.price;
	}

	public final String toString() {
		return "YydbBean{id='" + this.id + '\'' + ", title='" + this.title + '\'' + ", price='" + this.unitPrice + '\'' + ", progress='" + this.progress + '\'' + '}';
	}
}
