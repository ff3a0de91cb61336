/*
 * Holds an account's id, login name, password, phone number, email, vip text, score and voucher
 * count. The id and name are stored through EntityFather's setId and setName. Field initialisers
 * make every String default to "" and every number default to 0, so the default and two-argument
 * constructors never leave a String field null unless null is passed in. Only username, password,
 * phone number and email have public setters. The other fields are fixed at construction.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class Users extends EntityFather implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * These initialisers run before each constructor body, so the constructors overwrite only the
	 * fields they are given.
	 */
	private long userId=0;
	private String username="";
	private String password="";
	private String phoneNumber="";
	private String email="";
	private String vip="";
	private int score=0;
	private int voucher=0;
	
	public final long getUserId() {
		return userId;
	}

	private void setUserId(long userId) {
		this.userId = userId;
	}

	public final String getUsername() {
		return username;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final String getPassword() {
		return password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final String getPhoneNumber() {
		return phoneNumber;
	}

	public final void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getVip() {
		return vip;
	}

	private void setVip(String vip) {
		this.vip = vip;
	}



	public final int getScore() {
		return score;
	}

	private void setScore(int score) {
		this.score = score;
	}

	private int getVoucher() {
		return voucher;
	}

	private void setVoucher(int voucher) {
		this.voucher = voucher;
	}

	private Users(String username, String password, String phoneNumber,
			String email) {
		super();
		this.username = username;
		this.password = password;
		this.phoneNumber = phoneNumber;
		this.email = email;
	}
	
	public Users(String username, String password) {
		super();
		this.username = username;
		this.password = password;
	}

	/**
	 * id and name go through the inherited setters instead of the fields declared here. The caller
	 * supplies userId and id separately.
	 */
	public Users(long userId, String username, String password,
			String phoneNumber, String email, String vip, int score,
			int voucher, int id, String name) {
		super();
		this.userId = userId;
		this.username = username;
		this.password = password;
		this.phoneNumber = phoneNumber;
		this.email = email;
		this.vip = vip;
		this.score = score;
		this.voucher = voucher;
		this.setId(id);
		this.setName(name);
	}

	public Users() {
		super();
	}
	
	/**
	 * Copies every field, including id and name, from the given instance. Passing null throws
	 * NullPointerException. The String fields are shared references.
	 */
	public Users(Users users) {
		this.userId = users.userId;
		this.username = users.username;
		this.password = users.password;
		this.phoneNumber = users.phoneNumber;
		this.email = users.email;
		this.vip = users.vip;
		this.score = users.score;
		this.voucher = users.voucher;
		this.setId(users.getId());
		this.setName(users.getName());
	}
	@Override
	public String toString() {
		// Covers only the fields declared in this class, including password. The id and name are
		// left out.
		return "Users [userId=" + userId + ", username=" + username
				+ ", password=" + password + ", phoneNumber=" + phoneNumber
				+ ", email=" + email + ", vip=" + vip + ", score=" + score
				+ ", voucher=" + voucher + "]";
	}

}
