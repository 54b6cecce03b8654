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
	private int amount;
	private int period;
	private ArrayList<String> contentPics;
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

	public final void setAwardDetail(AwardDetail paramYydbAwardBean) {
		this.award = paramYydbAwardBean;
	}

	public final void setParticipants(LotteryParticipants paramYydbMyBean) {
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

	public final void setMaxNum(int paramInt) {
		this.maxCount = paramInt;
	}

	public final int getTotalCount() {
		return this.maxCount;
	}

	public final void setHasJoinNum(int paramInt) {
		this.joined = paramInt;
	}

	public final LotteryParticipants getJoinInfo() {
		return this.orderList;
	}

	public final void setActStatus(int paramInt) {
		this.status = paramInt;
	}

	public final ArrayList getImages() {
		return this.images;
	}

	public final void setProgress(int paramInt) {
		this.progress = paramInt;
	}

	public final AwardDetail getAwardDetail() {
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

	public final void setDeliverMethod(Integer paramInt) {
		this.flag = paramInt;
	}

	public final int getType() {
		return this.flag;
	}

	public final void setAmount(int paramInt) {
		this.amount = paramInt;
	}

	public final int getRemainCount() {
		return this.amount;
	}

	public final void setPeriod(int paramInt) {
		this.period = paramInt;
	}

	public final int getPeriod() {
		return this.period;
	}

	public final void setContentPics(ArrayList<String> paramArrayList) {
		this.contentPics = paramArrayList;
	}

	public final ArrayList<String> getPicList() {
		return this.contentPics;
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
