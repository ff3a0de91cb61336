/*
 * Calls the user SOAP service for login, registration, password change and recovery, user lookup,
 * and reading and saving options, and maps each reply onto Users, Option or a HashMap. Each public
 * method builds index-aligned name and value lists, primes SoapClient with the context, calls an
 * operation on ServiceUrls.userServiceUrl and unwraps the element named after the operation plus
 * Result. The three user methods build Users the same way and return a placeholder holding only
 * the code and message when the reply has no User element. The option methods share parseOption to
 * turn an option element into an Option. A null SOAP reply yields null from every public method.
 */
package com.rensavel.api.hotel;

import android.content.Context;

import com.rensavel.service.UserApi;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.Option;
import com.rensavel.entity.Users;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.util.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * @description 用户登录、注册类
 */
public final class UserSoapService implements UserApi {
	/**
	 * 用户登录
	 * @param user 
	 * @traffic WebService
	 */
	@Override
	public final Users login(Users user, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();
		// Names are added before values, but each name still lines up with the value at the same
		// index, so userName pairs with the username and passWord with the password.
		propertyNames.add("userName");
		propertyNames.add("passWord");
		propertyValues.add(user.getUsername());
		propertyValues.add(user.getPassword());
		
		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.userServiceUrl, "UserLogin", propertyNames, propertyValues);
		// A reply without a User element gives only the code and message; otherwise the user
		// fields are parsed whatever ResCode says.
		if (result != null) {
			/*处理返回的信息*/
			// 得到登录状态码和返回消息
			SoapObject loginSoapObject = (SoapObject)result.getProperty("UserLoginResult");
			int resCode = Integer.parseInt(loginSoapObject.getProperty("ResCode").toString());
			String message = loginSoapObject.getProperty("Message").toString().trim();
			if (!loginSoapObject.hasProperty("User")) {
				// Placeholder user: id, score and voucher are 0 and every string field is empty;
				// only resCode and message carry the server's answer.
				return new Users(0, "", "", "", "", "", 0, 0, resCode, message);
			}
			
			SoapObject userObject = (SoapObject)loginSoapObject.getProperty("User");
			
			// UserId is parsed as a long after trimming; a non-numeric value throws rather than
			// producing the placeholder above.
			long userId = Long.parseLong(userObject.getProperty("UserId").toString().trim());
			String userName = userObject.getProperty("UserName").toString().trim();
			String password = userObject.getProperty("PassWord").toString().trim();
			// Mobile may be absent and then becomes an empty string; Email, Vip, Score and Voucher
			// are read unconditionally.
			String mobile = userObject.hasProperty("Mobile") ? userObject.getProperty("Mobile").toString().trim() : "";
			// An empty Email element gives the text anyType{} from toString, and removing it turns
			// that case into an empty string, e.g. "anyType{}" becomes "".
			String email = userObject.getProperty("Email").toString().trim().replace("anyType{}", "");
			String vip = userObject.getProperty("Vip").toString().trim();
			// Score and Voucher must be integer text after trimming; a value such as "12.5" throws
			// NumberFormatException.
			int score = Integer.parseInt(userObject.getProperty("Score").toString().trim());
			int voucher = Integer.parseInt(userObject.getProperty("Voucher").toString().trim());
			
			Users loginUser = new Users(userId, userName, password, mobile, email, vip, score, voucher, resCode, message);
			
			return loginUser;
			
		} else {
			return null;
		}
	}
	
	/**
	 * 用户注册
	 * @param user 
	 * @traffic WebService
	 */
	@Override
	public final Users register(Users user, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();
		// Four names paired by position with the four values below; the request field is tel,
		// filled from getPhoneNumber.
		propertyNames.add("userName");
		propertyNames.add("passWord");
		propertyNames.add("tel");
		propertyNames.add("email");
		propertyValues.add(user.getUsername());
		propertyValues.add(user.getPassword());
		propertyValues.add(user.getPhoneNumber());
		propertyValues.add(user.getEmail());
		
		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.userServiceUrl, "UserRegister", propertyNames, propertyValues);
		// As with login, a reply without a User element gives only the code and message;
		// otherwise user fields are parsed regardless of ResCode and any missing field throws.
		if (result != null) {
			/*处理返回的信息*/
			// 得到注册状态码和返回消息
			SoapObject registerSoapObject = (SoapObject)result.getProperty("UserRegisterResult");
			int resCode = Integer.parseInt(registerSoapObject.getProperty("ResCode").toString());
			String message = registerSoapObject.getProperty("Message").toString().trim();
			if (!registerSoapObject.hasProperty("User")) {
				return new Users(0, "", "", "", "", "", 0, 0, resCode, message);
			}
			
			SoapObject userObject = (SoapObject)registerSoapObject.getProperty("User");
			
			long userId = Long.parseLong(userObject.getProperty("UserId").toString().trim());
			String userName = userObject.getProperty("UserName").toString().trim();
			String password = userObject.getProperty("PassWord").toString().trim();
			// Here Mobile is required, unlike in login and getUser.
			String mobile = userObject.getProperty("Mobile").toString().trim();
			String email = userObject.getProperty("Email").toString().trim().replace("anyType{}", "");
			String vip = userObject.getProperty("Vip").toString().trim();
			int score = Integer.parseInt(userObject.getProperty("Score").toString().trim());
			int voucher = Integer.parseInt(userObject.getProperty("Voucher").toString().trim());
			
			Users loginUser = new Users(userId, userName, password, mobile, email, vip, score, voucher, resCode, message);
			
			return loginUser;
			
		} else {
			return null;
		}
	}
	
	/**
	 * 修改指定用户的登录密码
	 * @param userId 用户Id
	 * @param newPassword 新密码
	 * @param context
	 * @return
	 */
	@Override
	public final HashMap<String, Object> changePassword(long userId, String newPassword, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();
		propertyNames.add("userId");
		propertyNames.add("passWord");
		propertyValues.add(userId);
		propertyValues.add(newPassword);
		
		SoapClient.getInstance(context);
		// The map is created before the reply is checked and is replaced by null when the reply is
		// null.
		SoapObject result = SoapClient.callSoap(ServiceUrls.userServiceUrl, "ChangeUserPwd", propertyNames, propertyValues);
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		if (result != null) {
			/*处理返回的信息*/
			// 得到状态码和返回消息
			SoapObject changePwdSoapObject = (SoapObject)result.getProperty("ChangeUserPwdResult");
			// CommonUtils helpers are used here, unlike retrievePassword, which parses the fields
			// directly.
			int resCode = CommonUtils.getIntProperty(changePwdSoapObject, "ResCode");
			String message = CommonUtils.getStringProperty(changePwdSoapObject, "Message");
			// Success is kept as a string under isSuccess, not turned into a boolean, so callers
			// must compare its text.
			String isSuccess = CommonUtils.getStringProperty(changePwdSoapObject, "Success");
			
			map.put("responseCode", resCode);
			map.put("message", message);
			map.put("isSuccess", isSuccess);
		} else {
			map = null;
		}
		
		return map;
	}
	
	/**
	 * 找回用户密码
	 * @param username 用户名
	 * @param type
	 * @param context
	 * @return
	 */
	@Override
	public final HashMap<String, Object> retrievePassword(String username, int type, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();
		propertyNames.add("userName");
		propertyNames.add("type");
		propertyValues.add(username);
		propertyValues.add(type);
		
		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.userServiceUrl, "GetUserPwd", propertyNames, propertyValues);
		HashMap<String, Object> map = null;
		
		if (result != null) {
			map = new HashMap<String, Object>();
			/*处理返回的信息*/
			// 得到状态码和返回消息
			SoapObject userPwdSoapObject = (SoapObject)result.getProperty("GetUserPwdResult");
			// ResCode must be integer text, and Message and Success are trimmed; the map uses the
			// same three keys as changePassword.
			int resCode = Integer.parseInt(userPwdSoapObject.getProperty("ResCode").toString());
			String message = userPwdSoapObject.getProperty("Message").toString().trim();
			String isSuccess = userPwdSoapObject.getProperty("Success").toString().trim();
			
			map.put("responseCode", resCode);
			map.put("message", message);
			map.put("isSuccess", isSuccess);
		} else {
			map = null;
		}
		
		return map;
	}
	
	/**
	 * 获取指定id的用户
	 * @param userId 用户Id
	 * @param context
	 * @return
	 */
	@Override
	public final Users getUser(long userId, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		// Here each name is added right before its value, and the two lists still line up at index
		// 0.
		propertyNames.add("userId");
		ArrayList<Object> propertyValues = new ArrayList<Object>();
		propertyValues.add(userId);
		
		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.userServiceUrl, "GetUserDetail", propertyNames, propertyValues);
		
		if (result != null) {
			/*处理返回的信息*/
			// 得到状态码和返回消息
			SoapObject userDetailSoapObject = (SoapObject)result.getProperty("GetUserDetailResult");
			int resCode = Integer.parseInt(userDetailSoapObject.getProperty("ResCode").toString());
			String message = userDetailSoapObject.getProperty("Message").toString().trim();
			if (!userDetailSoapObject.hasProperty("User")) {
				return new Users(0, "", "", "", "", "", 0, 0, resCode, message);
			}
			
			SoapObject userObject = (SoapObject)userDetailSoapObject.getProperty("User");
			
			// The userId parameter is overwritten with the id from the reply, so the returned user
			// carries the server's id rather than the one passed in.
			userId = Long.parseLong(userObject.getProperty("UserId").toString().trim());
			String userName = userObject.getProperty("UserName").toString().trim();
			String password = userObject.getProperty("PassWord").toString().trim();
			// Mobile and Email are optional here.
			String mobile = userObject.hasProperty("Mobile") ? userObject.getProperty("Mobile").toString().trim() : "";
			// When Email is present, the anyType{} text of an empty element is removed just as in
			// login.
			String email = userObject.hasProperty("Email") ? userObject.getProperty("Email").toString().trim().replace("anyType{}", "") : "";
			String vip = userObject.getProperty("Vip").toString().trim();
			int score = Integer.parseInt(userObject.getProperty("Score").toString().trim());
			int voucher = Integer.parseInt(userObject.getProperty("Voucher").toString().trim());
			
			Users loginUser = new Users(userId, userName, password, mobile, email, vip, score, voucher, resCode, message);
			
			return loginUser;
			
		} else {
			return null;
		}
	}

	/**
	 * 根据id获取相关的意见和问题
	 * @param OptionId
	 * @param context
	 * @return
	 */
	@Override
	public final Option getOption(int OptionId, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();

		propertyNames.add("OptionId");
		propertyValues.add(OptionId);

		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.userServiceUrl, "GetOption", propertyNames,
				propertyValues);
		Option option;
		if (result != null) {
			/*处理返回的信息*/
			// 得到主数据
			SoapObject optionResultSoapObject = (SoapObject)result.getProperty("GetOptionResult");
			// 得到状态码
			int resCode = CommonUtils.getIntProperty(optionResultSoapObject, "ResCode");
			// 得到返回消息
			String message = CommonUtils.getStringProperty(optionResultSoapObject, "Message");
			// 得到option数据
			SoapObject OptionSoapObject = (SoapObject)optionResultSoapObject.getProperty("option");
			
			// The Option is first built by parseOption from the option element, then the next two
			// lines overwrite the fields set by setId and setName with ResCode and the message.
			option = parseOption(OptionSoapObject);
			
			option.setId(resCode);
			option.setName(message);
		} else {
			option = null;
		}
		
		return option;
	}

	/**
	 * 分页获取用户的意见和问题
	 * @param OptionTitle
	 * @param OptionType
	 * @param PageSize
	 * @param PageIndex
	 * @param context
	 * @return
	 */
	@Override
	public final HashMap<String, Object> getOptionList(String OptionTitle, int OptionType,
			int PageSize, int PageIndex, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();

		propertyNames.add("OptionTitle");
		propertyNames.add("OptionType");
		propertyNames.add("PageSize");
		propertyNames.add("PageIndex");
		
		propertyValues.add(OptionTitle);
		propertyValues.add(OptionType);
		propertyValues.add(PageSize);
		propertyValues.add(PageIndex);

		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.userServiceUrl, "GetOptionList", propertyNames,
				propertyValues);
		if (result != null) {
			/*处理返回的信息*/
			// 得到主数据
			SoapObject optionListSoapObject = (SoapObject)result.getProperty("GetOptionListResult");
			// 得到状态码
			int resCode = CommonUtils.getIntProperty(optionListSoapObject, "ResCode");
			// 得到返回消息
			String message = CommonUtils.getStringProperty(optionListSoapObject, "Message");
			// 得到option数据
			SoapObject OptionSoapObject = (SoapObject)optionListSoapObject.getProperty("OptionList");
			
			// Each child of OptionList goes through parseOption in server order; an OptionList
			// with no children gives an empty list.
			int n = OptionSoapObject.getPropertyCount();
			ArrayList<Option> optionList = new ArrayList<Option>();
			for(int i = 0; i < n; i ++){
				optionList.add(parseOption((SoapObject)OptionSoapObject.getProperty(i)));
			}
			
			// The list key is the capitalised OptionList, so callers must use exactly this
			// spelling.
			HashMap<String, Object> map = new HashMap<String, Object>(); 
			map.put("responseCode", resCode);
			map.put("message", message);
			map.put("OptionList", optionList);
			
			return map;
		} else {
			return null;
		}
	}
	
	/*
	 * 保存意见和问题
	 */
	@Override
	public final HashMap<String, Object> saveOption(Option option, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();
		// propertyTypes runs parallel to names and values and gives TXOptions as the type of the
		// one Option value; all three lists must keep the same length and order.
		ArrayList<String> propertyTypes = new ArrayList<String>();
		
		propertyNames.add("optios");
		propertyValues.add(option);
		propertyTypes.add("TXOptions");

		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoapWithTypes(ServiceUrls.userServiceUrl, "SaveOption", propertyNames,
				propertyValues, propertyTypes);
		HashMap<String, Object> map;
		if (result != null) {
			/*处理返回的信息*/
			// 得到主数据
			SoapObject optionSoapObject = (SoapObject)result.getProperty("SaveOptionResult");
			// 得到状态码
			int resCode = CommonUtils.getIntProperty(optionSoapObject, "ResCode");
			// 得到返回消息
			String message = CommonUtils.getStringProperty(optionSoapObject, "Message");
			// 得到是否保存成功
			String isSuccess = CommonUtils.getStringProperty(optionSoapObject, "Success");
			
			map = new HashMap<String, Object>();
			map.put("responseCode", resCode);
			map.put("message", message);
			// Success is stored under isSaveSuccess, not under the isSuccess key used by the
			// password methods.
			map.put("isSaveSuccess", isSuccess);
		} else {
			map = null;
		}
		
		return map;
	}
	/**
	 * 解析SoapObject数据
	 * @param OptionSoapObject
	 * @return
	 */
	private static Option parseOption(SoapObject OptionSoapObject){
		// OptionId, OptionType, UserId, OptionTitle, OptionContent, ReplayDate and CreatDate are
		// read through CommonUtils with no presence check. QuestionByName and ReplyContent are
		// checked first and default to an empty string when absent.
		int optionId = CommonUtils.getIntProperty(OptionSoapObject, "OptionId");
		int optionType = CommonUtils.getIntProperty(OptionSoapObject,"OptionType");
		long userId = CommonUtils.getLongProperty(OptionSoapObject,"UserId");
		String questionByName = OptionSoapObject.hasProperty("QuestionByName") ? CommonUtils.getStringProperty(OptionSoapObject, "QuestionByName") : "";
		String optionTitle = CommonUtils.getStringProperty(OptionSoapObject, "OptionTitle");
		String optionContent = CommonUtils.getStringProperty(OptionSoapObject, "OptionContent");
		String replyContent = OptionSoapObject.hasProperty("ReplyContent") ? CommonUtils.getStringProperty(OptionSoapObject, "ReplyContent") : "";
		String replayDate = CommonUtils.getStringProperty(OptionSoapObject, "ReplayDate");
		String creatDate = CommonUtils.getStringProperty(OptionSoapObject, "CreatDate");
		
		return new Option(optionId, optionType, userId, questionByName, 
				optionTitle, optionContent, replyContent, replayDate, creatDate);
	}
}
