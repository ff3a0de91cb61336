/*
 * Holds one hotel review, with its scores, text and reply, and maps its thirteen fields to ksoap2
 * properties 0 to 12. getPropertyInfo gives each index a wire name and type, getProperty returns
 * the field for that index, and setProperty parses an incoming value back into the field. A new
 * field therefore needs a matching case in all three plus a higher count in getPropertyCount.
 * Numeric fields are parsed from the value's string form, while the recommend flag is kept as
 * text.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/** [酒店评论列表实体类] */
public class CommentInfo implements Serializable,KvmSerializable{

	private static final long serialVersionUID = 1L;
	/**ID**/
	private long keyId;
	/**昵称**/
	private String nickname;
	/**酒店ID**/
	private int hotelId;
	/**订单ID**/
	private long orderId;
	/**是否推荐**/
	private String isRecommend;
	/**评论内容**/
	private String assessmentContent;
	/**时间**/
	private String createDate;
	/**卫生分**/
	private int hygieneScores;
	/**服务分**/
	private int serviceScores;
	/**设施分**/
	private int equipmentScores;
	/**环境分**/
	private int environmentScores;
	/**回复内容**/
	private String replayContent;
	/**回复时间**/
	private String replayTime;
	
	/**@return 返回 keyId*/
	private long getKeyId() {
		return keyId;
	}
	/**@param keyId 要设置的 keyId*/
	private void setKeyId(long keyId) {
		this.keyId = keyId;
	}
	/**@return 返回 nickname*/
	public final String getNickname() {
		return nickname;
	}
	/**@param nickname 要设置的 nickname*/
	private void setNickname(String nickname) {
		this.nickname = nickname;
	}
	/**@return 返回 hotelId*/
	private int getHotelId() {
		return hotelId;
	}
	/**@param hotelId 要设置的 hotelId*/
	private void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}
	/**@return 返回 orderId*/
	private long getOrderId() {
		return orderId;
	}
	/**@param orderId 要设置的 orderId*/
	private void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	/**@return 返回 isRecommend*/
	private String getIsRecommend() {
		return isRecommend;
	}
	/**@param isRecommend 要设置的 isRecommend*/
	private void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}
	/**@return 返回 assessmentContent*/
	public final String getAssessmentContent() {
		return assessmentContent;
	}
	/**@param assessmentContent 要设置的 assessmentContent*/
	private void setAssessmentContent(String assessmentContent) {
		this.assessmentContent = assessmentContent;
	}
	/**@return 返回 createDate*/
	public final String getCreateDate() {
		return createDate;
	}
	/**@param createDate 要设置的 createDate*/
	private void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**@return 返回 hygieneScores*/
	private int getHygieneScores() {
		return hygieneScores;
	}
	/**@param hygieneScores 要设置的 hygieneScores*/
	private void setHygieneScores(int hygieneScores) {
		this.hygieneScores = hygieneScores;
	}
	/**@return 返回 serviceScores*/
	private int getServiceScores() {
		return serviceScores;
	}
	/**@param serviceScores 要设置的 serviceScores*/
	private void setServiceScores(int serviceScores) {
		this.serviceScores = serviceScores;
	}
	/**@return 返回 equipmentScores*/
	private int getEquipmentScores() {
		return equipmentScores;
	}
	/**@param equipmentScores 要设置的 equipmentScores*/
	private void setEquipmentScores(int equipmentScores) {
		this.equipmentScores = equipmentScores;
	}
	/**@return 返回 environmentScores*/
	private int getEnvironmentScores() {
		return environmentScores;
	}
	/**@param environmentScores 要设置的 environmentScores*/
	private void setEnvironmentScores(int environmentScores) {
		this.environmentScores = environmentScores;
	}
	/**@return 返回 replayContent*/
	private String getReplayContent() {
		return replayContent;
	}
	/**@param replayContent 要设置的 replayContent*/
	private void setReplayContent(String replayContent) {
		this.replayContent = replayContent;
	}
	/**@return 返回 replayTime*/
	private String getReplayTime() {
		return replayTime;
	}
	/**@param replayTime 要设置的 replayTime*/
	private void setReplayTime(String replayTime) {
		this.replayTime = replayTime;
	}
	@Override
	public Object getProperty(int arg0) {
		// Primitive fields come back boxed as Long or Integer; an index outside 0 to 12 has no
		// case and yields null.
		Object k = null;
		switch (arg0) {
		case 0:
			k = keyId;
			break;
		case 1:
			k = nickname;
			break;
		case 2:
			k = hotelId;
			break;
		case 3:
			k = orderId;
			break;
		case 4:
			k = isRecommend;
			break;
		case 5:
			k = assessmentContent;
			break;
		case 6:
			k = createDate;
			break;
		case 7:
			k = hygieneScores;
			break;
		case 8:
			k = serviceScores;
			break;
		case 9:
			k = equipmentScores;
			break;
		case 10:
			k = environmentScores;
			break;
		case 11:
			k = replayContent;
			break;
		case 12:
			k = replayTime;
			break;
		}
		return k;
	}
	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty, getPropertyInfo and setProperty, because
		// ksoap2 walks the indices from 0 up to this count minus one.
		return 13;
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		switch (arg0) {
		case 0:
			// The names here are the wire element names, written as literal strings and
			// independent of the Java field names.
			arg2.type = PropertyInfo.LONG_CLASS;
			arg2.name="KeyId";
			break;
		case 1:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name="Nickname";
			break;
		case 2:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name="HotelId";
			break;
		case 3:
			arg2.type = PropertyInfo.LONG_CLASS;
			arg2.name = "OrderId";
			break;
		case 4:
			// Index 4 is typed as boolean on the wire; setProperty stores the incoming value's
			// toString, so a Boolean arrives in the String field as "true" or "false".
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsRecommend";
			break;
		case 5:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name="AssessmentContent";
			break;
		case 6:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "CreateDate";
			break;
		case 7:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "HygieneScores";
			break;
		case 8:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "ServiceScores";
			break;
		case 9:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "EquipmentScores";
			break;
		case 10:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "EnvironmentScores";
			break;
		case 11:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ReplayContent";
			break;
		case 12:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ReplayTime";
			break;
		// An unknown index leaves the PropertyInfo untouched.
		default:
			break;
		}
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
		// A null value returns at once, so the field keeps what it held before instead of being
		// cleared.
		if (arg1 == null) {
			return;
		}
		switch (arg0) {
		case 0:
			// Every value goes through toString before parsing, so both a Long 5 and the string
			// "5" set keyId to 5; text that is not a whole number throws NumberFormatException.
			keyId = Long.parseLong(arg1.toString());
			break;
		case 1:
			nickname = arg1.toString();
			break;
		case 2:
			// The int fields use Integer.parseInt: "1024" gives hotelId 1024, while "4.5" or a
			// number beyond the int range throws.
			hotelId = Integer.parseInt(arg1.toString());
			break;
		case 3:
			orderId = Long.parseLong(arg1.toString());
			break;
		case 4:
			// Text fields keep the string form as received, with no trimming and no check for
			// empty text.
			isRecommend = arg1.toString();
			break;
		case 5:
			assessmentContent = arg1.toString();
			break;
		case 6:
			createDate = arg1.toString();
			break;
		case 7:
			// The four scores are parsed the same way; the class keeps them as given and checks no
			// range.
			hygieneScores = Integer.parseInt(arg1.toString());
			break;
		case 8:
			serviceScores = Integer.parseInt(arg1.toString());
			break;
		case 9:
			equipmentScores = Integer.parseInt(arg1.toString());
			break;
		case 10:
			environmentScores = Integer.parseInt(arg1.toString());
			break;
		case 11:
			replayContent = arg1.toString();
			break;
		case 12:
			replayTime = arg1.toString();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Leaves all fields at their Java defaults, 0 for numbers and null for strings, so getProperty
	 * returns null for text that has not been set.
	 */
	public CommentInfo()
	{}
	/**
	 * Parameters follow the same order as property indices 0 to 12.
	 */
	public CommentInfo(long keyId, String nickname, int hotelId, long orderId,
			String isRecommend, String assessmentContent, String createDate,
			int hygieneScores, int serviceScores, int equipmentScores,
			int environmentScores, String replayContent, String replayTime) {
		super();
		this.keyId = keyId;
		this.nickname = nickname;
		this.hotelId = hotelId;
		this.orderId = orderId;
		this.isRecommend = isRecommend;
		this.assessmentContent = assessmentContent;
		this.createDate = createDate;
		this.hygieneScores = hygieneScores;
		this.serviceScores = serviceScores;
		this.equipmentScores = equipmentScores;
		this.environmentScores = environmentScores;
		this.replayContent = replayContent;
		this.replayTime = replayTime;
	}
	@Override
	public String toString() {
		// The labels use the capitalised wire names, so logged output can be matched against the
		// property names.
		return "CommentInfo [KeyId=" + keyId + ", Nickname=" + nickname
				+ ", HotelId=" + hotelId + ", OrderId=" + orderId
				+ ", IsRecommend=" + isRecommend + ", AssessmentContent="
				+ assessmentContent + ", CreateDate=" + createDate
				+ ", HygieneScores=" + hygieneScores + ", ServiceScores="
				+ serviceScores + ", EquipmentScores=" + equipmentScores
				+ ", EnvironmentScores=" + environmentScores
				+ ", ReplayContent=" + replayContent + ", ReplayTime="
				+ replayTime + "]";
	}

	
	
}
