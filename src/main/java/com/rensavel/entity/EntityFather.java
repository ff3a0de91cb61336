package com.rensavel.entity;

import java.io.Serializable;

/**
 * Base for entities that carry an id and a name; those two are serialized with the subclass.
 */
public class EntityFather implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**唯一标识**/
	private int id;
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
	
	
}
