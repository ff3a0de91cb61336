/*
 * Carries one Option record both ways in a ksoap2 SOAP exchange. getProperty, getPropertyInfo and
 * setProperty share indexes 0 to 8, in the order of the constructor's parameters, and
 * getPropertyCount returns 9 to match. The nine-argument constructor fills every field at once.
 * The no-argument constructor leaves the ints and UserId at 0 and the strings null, to be filled
 * later by the public setters or by setProperty while a response is read.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Option extends EntityFather implements Serializable, KvmSerializable {

	private int OptionId;
	private int OptionType;
	private long UserId;
	private String QuestionByName;
	private String OptionTitle;
	private String OptionContent;
	private String ReplyContent;
	private String ReplayDate;
	private String CreatDate;

	public Option(int OptionId, int OptionType, long UserId,
			String QuestionByName, String OptionTitle, String OptionContent,
			String ReplyContent, String ReplayDate, String CreatDate) {
		this.OptionId = OptionId;
		this.OptionType = OptionType;
		this.UserId = UserId;
		this.QuestionByName = QuestionByName;
		this.OptionTitle = OptionTitle;
		this.OptionContent = OptionContent;
		this.ReplyContent = ReplyContent;
		this.ReplayDate = ReplayDate;
		this.CreatDate = CreatDate;
	}

	private int getOptionId() {
		return OptionId;
	}

	private void setOptionId(int optionId) {
		OptionId = optionId;
	}

	private int getOptionType() {
		return OptionType;
	}

	/**
	 * Fixes OptionType at 1, and no public setter takes another value. setProperty at index 1 can
	 * still write any parsed int.
	 */
	public final void setDefaultOptionType() {
		this.OptionType = 1;
	}

	private long getUserId() {
		return UserId;
	}

	public final void setUserId(long userId) {
		UserId = userId;
	}

	private String getQuestionByName() {
		return QuestionByName;
	}

	private void setQuestionByName(String questionByName) {
		QuestionByName = questionByName;
	}

	private String getOptionTitle() {
		return OptionTitle;
	}

	public final void setOptionTitle(String optionTitle) {
		OptionTitle = optionTitle;
	}

	private String getOptionContent() {
		return OptionContent;
	}

	public final void setOptionContent(String optionContent) {
		OptionContent = optionContent;
	}

	private String getReplyContent() {
		return ReplyContent;
	}

	private void setReplyContent(String replyContent) {
		ReplyContent = replyContent;
	}

	private String getReplayDate() {
		return ReplayDate;
	}

	private void setReplayDate(String replayDate) {
		ReplayDate = replayDate;
	}

	private String getCreatDate() {
		return CreatDate;
	}

	public final void setCreatDate(String creatDate) {
		CreatDate = creatDate;
	}

	public Option() {
		super();
	}

	/**
	 * Returns the field at an index, boxed; UserId comes back as a Long to match the LONG_CLASS
	 * declared for index 2. An index outside 0 to 8 gives null.
	 */
	public Object getProperty(int i) {
		Object obj = null;
		switch (i) {
		case 0:
			obj = OptionId;
			break;
		case 1:
			obj = OptionType;
			break;
		case 2:
			obj = UserId;
			break;
		case 3:
			obj = QuestionByName;
			break;
		case 4:
			obj = OptionTitle;
			break;
		case 5:
			obj = OptionContent;
			break;
		case 6:
			obj = ReplyContent;
			break;
		case 7:
			obj = ReplayDate;
			break;
		case 8:
			obj = CreatDate;
			break;
		}
		return obj;
	}

	public int getPropertyCount() {
		return 9;
	}

	/**
	 * Index 2 is the only long among the properties. The Hashtable is not read, and an unknown
	 * index leaves info unchanged.
	 */
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OptionId";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OptionType";
			break;
		case 2:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UserId";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "QuestionByName";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OptionTitle";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OptionContent";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReplyContent";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReplayDate";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CreatDate";
			break;
		}

	}

	/**
	 * A null value is skipped, so the field keeps its value. Indexes 0 and 1 go through
	 * Integer.parseInt and index 2 through Long.parseLong, so non-numeric text at those indexes
	 * throws NumberFormatException. Indexes 3 to 8 store value.toString() as it is.
	 */
	public void setProperty(int index, Object value) {
		if (value == null) {
			return;
		}
		switch (index) {
		case 0:
			OptionId = Integer.parseInt(value.toString());
			break;
		case 1:
			OptionType = Integer.parseInt(value.toString());
			break;
		case 2:
			UserId = Long.parseLong(value.toString());
			break;
		case 3:
			QuestionByName = value.toString();
			break;
		case 4:
			OptionTitle = value.toString();
			break;
		case 5:
			OptionContent = value.toString();
			break;
		case 6:
			ReplyContent = value.toString();
			break;
		case 7:
			ReplayDate = value.toString();
			break;
		case 8:
			CreatDate = value.toString();
			break;
		}
	}

	/**
	 * Lists all nine fields by name, and null strings appear as the text "null".
	 */
	@Override
	public String toString() {
		return "Option [OptionId=" + OptionId + ", OptionType=" + OptionType
				+ ", UserId=" + UserId + ", QuestionByName=" + QuestionByName
				+ ", OptionTitle=" + OptionTitle + ", OptionContent="
				+ OptionContent + ", ReplyContent=" + ReplyContent
				+ ", ReplayDate=" + ReplayDate + ", CreatDate=" + CreatDate
				+ "]";
	}

}
