/*
 * Serializable record of one draw: title, price, progress, counts, images, participant data and
 * its AwardDetail. Several setters feed getters with other names, and the comments below pair
 * them.
 */
package com.a51.fo.model.yydb;

import java.io.Serializable;
import java.util.ArrayList;

public final class LotteryItem
	implements Serializable
{
	private int sold;
	private int price;
	private int flag;
	/**
	 * Stays 0 until setId is called.
	 */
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

	/**
	 * getJoinRecords returns this same list object.
	 */
	public final void setJoinRecords(ArrayList joinRecords) {
		this.joinRecords = joinRecords;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setAwardDetail(AwardDetail award) {
		this.award = award;
	}

	/**
	 * Read back through getJoinInfo.
	 */
	public final void setParticipants(LotteryParticipants orderList) {
		this.orderList = orderList;
	}

	public final void setSold(int sold) {
		this.sold = sold;
	}

	public final ArrayList getJoinRecords() {
		return this.joinRecords;
	}

	public final void setImages(ArrayList images) {
		this.images = images;
	}

	/**
	 * Read back through getTotalCount.
	 */
	public final void setMaxNum(int maxCount) {
		this.maxCount = maxCount;
	}

	public final int getTotalCount() {
		return this.maxCount;
	}

	/**
	 * Read back through getJoined.
	 */
	public final void setHasJoinNum(int joined) {
		this.joined = joined;
	}

	public final LotteryParticipants getJoinInfo() {
		return this.orderList;
	}

	/**
	 * Read back through getStatus.
	 */
	public final void setActStatus(int status) {
		this.status = status;
	}

	public final ArrayList getImages() {
		return this.images;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public final AwardDetail getAwardDetail() {
		return this.award;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getJoined() {
		return this.joined;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final int getStatus() {
		return this.status;
	}

	/**
	 * Unboxes into an int field, so a null argument throws NullPointerException; read back through
	 * getType.
	 */
	public final void setDeliverMethod(Integer flag) {
		this.flag = flag;
	}

	public final int getType() {
		return this.flag;
	}

	/**
	 * Read back through getRemainCount.
	 */
	public final void setAmount(int amount) {
		this.amount = amount;
	}

	public final int getRemainCount() {
		return this.amount;
	}

	public final void setPeriod(int period) {
		this.period = period;
	}

	public final int getPeriod() {
		return this.period;
	}

	/**
	 * Read back through getPicList.
	 */
	public final void setContentPics(ArrayList<String> contentPics) {
		this.contentPics = contentPics;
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
