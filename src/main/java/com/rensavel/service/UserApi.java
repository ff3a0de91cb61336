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
	 * 刷新用户信息
	 * @param user
	 * @param context
	 * @return
	 */
	Users refreshUser(Users user,Context context);
	

	
	/**
	 * 通过手机号码搜索用户
	 * @param phoneNumber
	 * @param pageIndex
	 * @param pageSize
	 * @param status
	 * @param context
	 * @return
	 */
	HashMap<String, Object> listUsers(String phoneNumber, int pageIndex,
			int pageSize, int status, Context context);
	
	/**
	 * 注册保存用户
	 * @param user     用户实体
	 * @param context  上下文
	 * @return         用户实体
	 */
	Users saveUser(Users user, Context context);
	
	/**
	 *   修改会员密码
	 * @param memberId
	 * @param memberPass
	 * @param context
	 * @return
	 */
	HashMap<String, Object> changePassword( long  memberId, String memberPass, Context context);
	
	/**
	 * 获取验证码
	 * @param phoneNumber
	 * @param type
	 * @param context
	 * @return
	 */
	HashMap<String, Object> getVerifyCode(String phoneNumber, int type, Context context);
	
	/**
	 * 获取用户的设置信息
	 * @param userId
	 * @param context
	 * @return
	 */
	Option getOption(int userId, Context context);
	
	/**
	 * 保存用户设置信息
	 * @param option
	 * @param context
	 * @return
	 */
	HashMap<String, Object> saveOption(Option option, Context context);
	
}
