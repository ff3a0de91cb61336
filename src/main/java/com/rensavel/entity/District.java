/*
 * Serializable district record with an id, a name and a code; the code is set only by the
 * three-argument constructor and is left out of toString.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class District implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**唯一标识**/
	private int districtId;
	/**名称**/
	private String districtName;
	
	/**@return 返回 districtId*/
	public final int getDistrictId()
	{
		return districtId;
	}
	/**@param districtId 要设置的 districtId*/
	private void setDistrictId(int districtId) {
		this.districtId = districtId;
	}
	/**@return 返回 districtName*/
	public final String getDistrictName() {
		return districtName;
	}
	/**@param districtName 要设置的 districtName*/
	private void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	
	/**
	 * Sets the id and name only, leaving the code at its default of 0.
	 */
	public District(int districtId,
			String districtName)
	{
		super();
		this.districtId = districtId;
		this.districtName = districtName;
	}
	public District()
	{}
	/**代码**/
	private int code;
	
	private int getCode() {
		return code;
	}
	private void setCode(int code) {
		this.code = code;
	}
	/**
	 * Takes the code first, then the id and the name, unlike the two-argument form where the id
	 * comes first.
	 */
	public District(int code, int districtId, String districtName) {
		super();
		this.code = code;
		this.districtId = districtId;
		this.districtName = districtName;
	}
	@Override
	public String toString() {
		return "District [districtid=" + districtId + ", districtName="
				+ districtName + "]";
	}
	
}
