/*
 * Holds a payment-method name with its count; the setters are private, so the values cannot be
 * changed from outside after construction.
 */
package com.rensavel.entity;

/**
 * 酒店支付方式数据实体类 
 *
 */
public final class ValuePair{

	private String name;
	private int count;
	public ValuePair(String name, int count) {
		this.name = name;
		this.count = count;
	}
	public final String getName() {
		return name;
	}
	@SuppressWarnings("unused")
	private void setName(String name) {
		this.name = name;
	}
	public final int getCount() {
		return count;
	}
	@SuppressWarnings("unused")
	private void setCount(int count) {
		this.count = count;
	}

}
