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

	public final ArrayList getItems()
	{
		return this.items;
	}

	public final void setId(int paramInt) {
		this.id = paramInt;
	}

	public final void setName(String paramString) {
		this.name = paramString;
	}

	public final void setItems(ArrayList paramArrayList) {
		this.items = paramArrayList;
	}

	public final int getId() {
		return this.id;
	}

	public final void setCount(int paramInt) {
		this.count = paramInt;
	}

	public final void setDate(String paramString) {
		this.numberday = paramString;
	}

	public final String getName() {
		return this.name;
	}

	public final void setStatus(String paramString) {
		this.status = paramString;
	}

	public final String getDate() {
		return this.numberday;
	}

	public final void setNote(String paramString) {
		this.note = paramString;
	}

	public final String getStatus() {
		return this.status;
	}

	public final void setContact(String paramString) {
		this.contact = paramString;
	}

	public final String getNote() {
		return this.note;
	}

	public final String getContact() {
		return this.contact;
	}

	public final int getCount() {
		return this.count;
	}
}
