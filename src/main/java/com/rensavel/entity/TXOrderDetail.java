/*
 * Describes one passenger line of an order for ksoap2 as eight indexed properties. The order is
 * name, passenger type, certificate number, certificate type, insurance amount, insurance price,
 * order price and face price. The public API is only the default constructor and the
 * KvmSerializable methods, so outside code reads and writes the fields through getProperty and
 * setProperty. passengerType, certificateType and insureAmount start at 1 instead of 0, which is
 * what a default-constructed instance sends until they are set.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TXOrderDetail implements Serializable, KvmSerializable {
	private static final long serialVersionUID = 1L;

	private String passengerName;
	private int passengerType = 1;
	private String certificateNo;
	private int certificateType = 1;
	private int insureAmount = 1;
	private String insurePrice;
	private String orderPrice;
	private String facePrice;

	public TXOrderDetail() {
		super();
	}

	private TXOrderDetail(String passengerName, int passengerType,
			String certificateNo, int certificateType, int insureAmount,
			String insurePrice, String orderPrice, String facePrice) {
		super();
		this.passengerName = passengerName;
		this.passengerType = passengerType;
		this.certificateNo = certificateNo;
		this.certificateType = certificateType;
		this.insureAmount = insureAmount;
		this.insurePrice = insurePrice;
		this.orderPrice = orderPrice;
		this.facePrice = facePrice;
	}


	private String getPassengerName() {
		return passengerName;
	}

	private void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	private int getPassengerType() {
		return passengerType;
	}

	private void setPassengerType(int passengerType) {
		this.passengerType = passengerType;
	}

	private String getCertificateNo() {
		return certificateNo;
	}

	private void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	private int getCertificateType() {
		return certificateType;
	}

	private void setCertificateType(int certificateType) {
		this.certificateType = certificateType;
	}

	private int getInsureAmount() {
		return insureAmount;
	}

	private void setInsureAmount(int insureAmount) {
		this.insureAmount = insureAmount;
	}

	private String getInsurePrice() {
		return insurePrice;
	}

	private void setInsurePrice(String insurePrice) {
		this.insurePrice = insurePrice;
	}

	private String getOrderPrice() {
		return orderPrice;
	}

	private void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	private String getFacePrice() {
		return facePrice;
	}

	private void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}

	/**
	 * Returns the int fields autoboxed as Integer. An index outside 0 to 7 returns null.
	 */
	@Override
	public Object getProperty(int index) {
		Object result = null;
		switch (index) {
		case 0:
			result = passengerName;
			break;
		case 1:
			result = passengerType;
			break;
		case 2:
			result = certificateNo;
			break;
		case 3:
			result = certificateType;
			break;
		case 4:
			result = insureAmount;
			break;
		case 5:
			result = insurePrice;
			break;
		case 6:
			result = orderPrice;
			break;
		case 7:
			result = facePrice;
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices that the three switch statements handle.
		return 8;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// These names are the element names that get written out, including "CertifuCateNo" and
		// "CertifuCateType" as spelled. Renaming one changes what is sent. An index outside 0 to 7
		// leaves info untouched.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PassengerName";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PassengerType";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CertifuCateNo";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "CertifuCateType";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "InsureAmount";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "InsurePrice";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderPrice";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FacePrice";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object property) {
		// A null value keeps the current field, so the defaults of 1 survive when a value is
		// missing.
		if (null == property) {
			return;
		}
		switch (index) {
		case 0:
			this.passengerName = property.toString();
			break;
		case 1:
			// Integer.parseInt on the value's text means "2" becomes 2, while "2.0" or "" throws
			// NumberFormatException. The same applies to indices 3 and 4.
			this.passengerType = Integer.parseInt(property.toString());
			break;
		case 2:
			this.certificateNo = property.toString();
			break;
		case 3:
			this.certificateType = Integer.parseInt(property.toString());
			break;
		case 4:
			this.insureAmount = Integer.parseInt(property.toString());
			break;
		case 5:
			this.insurePrice = property.toString();
			break;
		case 6:
			this.orderPrice = property.toString();
			break;
		case 7:
			this.facePrice = property.toString();
			break;
		default:
			break;
		}
	}

}
