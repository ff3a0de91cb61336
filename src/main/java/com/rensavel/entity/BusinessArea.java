/*
 * Serializable record of a business area with a code, an id and a name; the code is set only
 * through the three-argument constructor and is left out of toString.
 */
package com.rensavel.entity;

import java.io.Serializable;

/***商业区*/
public class BusinessArea implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**代码**/
    private int code;
	/**唯一标识**/
	private int id=0;
	/**名称**/
	private String name;
	
	/**@return 返回 id*/
	public final int getId()
	{
		return id;
	}
	/**@param id 要设置的 id*/
	public final void setId(int id)
	{
		this.id = id;
	}
	/**@return 返回 name*/
	public final String getName()
	{
		return name;
	}
	/**@param name 要设置的 name*/
	public final void setName(String name)
	{
		this.name = name;
	}
	
	/**
	 * Builds an area known only by name; the id is set to 0, the same as the field's default.
	 */
	public BusinessArea(String name)
  	{
  		this.name = name;
  		this.id = 0;
  	}
  	
  	public BusinessArea()
  	{}
  	public BusinessArea(int code,int id,
			String name) {
		super();
		this.code = code;
		this.id = id;
		this.name = name;
	}
  	
	private int getCode() {
		return code;
	}
	private void setCode(int code) {
		this.code = code;
	}
	@Override
	public String toString() {
		return "BusinessArea [id=" + id
				+ ", name=" + name + "]";
	}
  	
}
