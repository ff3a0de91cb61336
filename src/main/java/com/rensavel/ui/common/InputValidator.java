/*
 * Checks user input strings and returns integer codes instead of throwing: 0 means valid, and
 * non-zero codes say why a value failed. Length limits are tested before any pattern. Every method
 * calls element.length() first, so null input throws.
 */
package com.rensavel.ui.common;

public final class InputValidator
{

	/**
	 * 验证固定电话输入，例：010-87654321
	 * 长度必须大于等于11，小于等于20，以0开头，可包含数字和-。
	 * 返回值：0：合法；1：太短；2：太长；3：格式错误
	 * @param element
	 * @return
	 */
	private static int checkTelephone(String element)
	{
		int len  = element.length();
		/* 1.查支持的长度范围 */
		if (len < 11) { 
			return 1;
		} else if (len > 20) {
			return 2;
		}
		/* 2.检查格式 */
		String tmp = "^0[0-9]{2,3}(-{1}[0-9]+)*[0-9]+$";
		// The pattern needs a leading 0, two or three more digits, then digits optionally split by
		// single hyphens. "010-87654321" passes; "010--8765432" fails with 3.
		if (!element.matches(tmp)) {
			return 3;
		}
		
		
		return 0;
	}
    
	/**
	 * 验证手机号输入：必须为11位数字。
	 * 返回值：0：合法；1：长度不为11；3：包含非数字字符
	 **/
	public static int checkMobile(String element)
    {
		int len  = element.length();
		/* 1.查支持的长度范围 */
		if (len != 11) { 
			return 1;
		} else {
			String regex = "[0-9]+";
			if (!element.matches(regex)) {
		    	 return 3;
				}
		}
		return 0;
    }
 
    public static int checkChineseOrLetterName(String element) {
    	/* 1.查支持的长度范围 */
    	int namelength = element.length();
		if (namelength <= 0) {
			return 1;
		}
		if (namelength > 30) {
			return 2;
		}
    	// The name must be all CJK ideographs in the U+4E00–U+9FA5 range or all ASCII letters.
    	// Mixing them or adding spaces returns 6.
    	String regex = "^([\u4E00-\u9FA5]+|[a-zA-Z]+)$";
    	/* 2.仅可包含汉字或字母 */
    	if (!element.matches(regex)) {
    		return 6;
    	}
    	 return 0;
    }

	
	private static int checkPasswordLength30(String element) {
		/* 1.查支持的长度范围 */
		int length = element.length();
		if (length < 6) { 
			return 1;
		} else if (length > 30) {
			return 2;
		}
		return 0;
	}

	public static int checkPasswordLength(String element) {
		/* 1.查支持的长度范围 */
		int length = element.length();
		if (length < 6) { /*太短的密码长度，不予支持*/
			return 1;
		} else if (length > 30) {/*太长的密码长度，也不予支持*/
			return 2;
		}
		return 0;
	}
	
	

	public static int checkLength6To20(String element) {
		/* 1.查支持的长度范围 */
		int length = element.length();
		if (length < 6) { /*太短的用户名长度，不予支持*/
			return 1;
		} else if (length > 20) {/*太长的用户名长度，也不予支持*/
			return 2;
		}
		return 0;
	}

	/**
	 * 验证输入的邮箱格式是否符合,返回值：
	 * 0：邮箱合法
	 * 1：太短或格式不符合要求
	 * 2：太长,不符合要求
	 * @param element
	 * @return 整型结果码
	 */
	public static int checkEmail(String element) {
		int len = element.length();
		if (len < 7) {/*邮箱最短字符*/
				return 1;
		} else if (len > 30) {
				return 2;
		} else {
		String reg = "^[a-zA-Z0-9]+([a-zA-Z0-9_]*[\\.]?[a-zA-Z0-9]+)+@([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)+[\\.][a-zA-Z]{2,3}([\\.][a-zA-Z]{2})?$"; 
		        if (element.matches(reg)) {
		        	return 0;
		        } else {
		        	return 1;
		        }
			}
	}

}
