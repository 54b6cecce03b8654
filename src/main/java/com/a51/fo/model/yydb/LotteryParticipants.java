package com.a51.fo.model.yydb;

import java.io.Serializable;
import java.util.ArrayList;

public final class LotteryParticipants
	implements Serializable
{
	private ArrayList orders;

	public final int getOrderCount()
	{
		return this.orders.size();
	}

	public final void setOrders(ArrayList paramArrayList) {
		this.orders = paramArrayList;
	}

	public final ArrayList getOrders() {
		return this.orders;
	}

	public final String toString() {
		return "YydbMyBean{ orderList='" + this.orders.toString() + '\'' + '}';
	}
}
