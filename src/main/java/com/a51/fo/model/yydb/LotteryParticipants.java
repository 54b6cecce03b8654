/*
 * Serializable wrapper around one list. setIds and getCodes share that list, and getCount and
 * toString need it set first.
 */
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

	public final void setIds(ArrayList orders) {
		this.orders = orders;
	}

	public final ArrayList getCodes() {
		return this.orders;
	}

	public final String toString() {
		return "YydbMyBean{ orderList='" + this.orders.toString() + '\'' + '}';
	}
}
