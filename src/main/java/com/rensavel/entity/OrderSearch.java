/*
 * Sends a user id and a day count as the two properties of a ksoap2 request, under the wire names
 * OrderUserId (a long) and OrderRecentilyDays (an int). Outside the class, only setProperty can
 * change them, because the public constructor leaves both at 0 and the setters and the
 * two-argument constructor are private.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OrderSearch implements Serializable, KvmSerializable {

	private static final long serialVersionUID = 1L;

	/** 最近的订单时间 */
	private int recentDays;
	private long userId;

	public OrderSearch() {
		super();
	}

	private OrderSearch(long userId, int recentDays) {
		this.userId = userId;
		this.recentDays = recentDays;
	}

	private long getUserId() {
		return userId;
	}

	private void setUserId(long userId) {
		this.userId = userId;
	}

	private int getRecentDays() {
		return recentDays;
	}

	private void setRecentDays(int recentDays) {
		this.recentDays = recentDays;
	}

	@Override
	public Object getProperty(int i) {
		Object obj = null;
		switch (i) {
		case 0:
			obj = userId;
			break;
		case 1:
			obj = recentDays;
			break;
		}

		return obj;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "OrderUserId";
			break;

		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OrderRecentilyDays";
			break;
		}
	}

	/**
	 * A null value is ignored. Non-numeric text throws NumberFormatException from the parse.
	 */
	@Override
	public void setProperty(int i, Object obj) {
		if (obj != null) {
			switch (i) {
			case 0:
				userId = Long.parseLong(obj.toString());
				break;

			case 1:
				recentDays = Integer.parseInt(obj.toString());
				break;
			}
		}
	}
}
