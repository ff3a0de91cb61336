/*
 * Holds a picture address and remark pair as plain Java Serializable data. Unlike the other
 * entities it does not implement KvmSerializable, so ksoap2 cannot write it by index.
 */
package com.rensavel.entity;

import java.io.Serializable;

/**
 * @category 酒店图片信息实体类
*/
public class HotelPictureInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String pictureAddress;
	private String remark;

	public final String getPictureAddress() {
		return pictureAddress;
	}

	private void setPictureAddress(String pictureAddress) {
		this.pictureAddress = pictureAddress;
	}

	private String getRemark() {
		return remark;
	}

	private void setRemark(String remark) {
		this.remark = remark;
	}

	public HotelPictureInfo(String pictureAddress, String remark) {
		super();
		this.pictureAddress = pictureAddress;
		this.remark = remark;
	}

	public HotelPictureInfo() {
		super();
	}

	@Override
	public String toString() {
		return "HotelPictureInfo [pictureAddress=" + pictureAddress
				+ ", remark=" + remark + "]";
	}

}
