package com.a51.fo.model.yydb;

import java.io.Serializable;
import java.util.ArrayList;

public final class LotteryParticipants
	implements Serializable
{
	private ArrayList orders;

	public final int getCount()
	{
		return this.orders.size();
	}

	public final void setIds(ArrayList paramArrayList) {
		this.orders = paramArrayList;
	}

	public final ArrayList getCodes() {
		return this.orders;
	}

	public final String toString() {
		return "YydbMyBean{ orderList='" + this.orders.toString() + '\'' + '}';
	}
}
