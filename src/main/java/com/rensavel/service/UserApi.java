package com.rensavel.service;

import android.content.Context;

import com.rensavel.entity.Option;
import com.rensavel.entity.Users;

import java.util.HashMap;

/**
 * @Description 用户API
 */
public interface UserApi {
	
	/**
	 * 根据用户ID，获取用户实体
	 * @param userId  用户编号
	 * @param context 上下文
	 * @return Users  用户实体
	 */
	Users getUser(long userId,Context context);
	
	/**
	 * 用户注册
	 * @param user
	 * @param context
	 * @return
	 */
	Users register(Users user,Context context);
	

	
	/**
	 * 分页获取意见和问题
	 * @param optionTitle
	 * @param optionType
	 * @param pageSize
	 * @param pageIndex
	 * @param context
	 * @return
	 */
	HashMap<String, Object> getOptionList(String optionTitle, int optionType,
			int pageSize, int pageIndex, Context context);
	
	/**
	 * 用户登录
	 * @param user     用户实体
	 * @param context  上下文
	 * @return         用户实体
	 */
	Users login(Users user, Context context);
	
	/**
	 *   修改会员密码
	 * @param memberId
	 * @param memberPass
	 * @param context
	 * @return
	 */
	HashMap<String, Object> changePassword( long  memberId, String memberPass, Context context);
	
	/**
	 * 找回用户密码
	 * @param username
	 * @param type
	 * @param context
	 * @return
	 */
	HashMap<String, Object> retrievePassword(String username, int type, Context context);
	
	/**
	 * 获取用户的设置信息
	 * @param optionId
	 * @param context
	 * @return
	 */
	Option getOption(int optionId, Context context);
	
	/**
	 * 保存用户设置信息
	 * @param option
	 * @param context
	 * @return
	 */
	HashMap<String, Object> saveOption(Option option, Context context);
	
}
