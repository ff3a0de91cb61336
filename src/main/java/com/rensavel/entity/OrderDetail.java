/*
 * Wraps a list of TXOrderDetail items as a ksoap2 object whose properties are the list entries
 * themselves. The property count is the list size, and every index reports the same name and type.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OrderDetail implements Serializable, KvmSerializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<TXOrderDetail> items;

	private ArrayList<TXOrderDetail> getItems() {
		return items;
	}

	private void setItems(ArrayList<TXOrderDetail> items) {
		this.items = items;
	}

	public OrderDetail() {
		super();
		items = new ArrayList<TXOrderDetail>();
	}

	@Override
	public Object getProperty(int i) {
		return items.get(i);
	}

	@Override
	public int getPropertyCount() {
		return items.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		info.type = (new TXOrderDetail()).getClass();
		info.name = "TXOrderDetail";
	}

	@Override
	public void setProperty(int i, Object value) {
		if (value == null) {
			return;
		}

		// This inserts rather than replaces, so later entries shift. An index past the current
		// size throws IndexOutOfBoundsException.
		items.add(i, (TXOrderDetail) value);
	}

}
