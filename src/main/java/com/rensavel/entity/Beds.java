/*
 * Serializable holder for a list of TXHBed entries; the list constructor keeps the caller's list
 * itself, so later changes to that list show here.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.ArrayList;

/***床型信息列表实体类*/
public class Beds implements Serializable
{
	private static final long serialVersionUID = 1L;
	private ArrayList<TXHBed> beds;
	private ArrayList<TXHBed> getBeds() {
		return beds;
	}
	private void setBeds(ArrayList<TXHBed> beds) {
		this.beds = beds;
	}
	
	public Beds(ArrayList<TXHBed> bList)
	{
		this.beds = bList;
	}
	public Beds()
	{}
	@Override
	public String toString() {
		return "Beds [bedsList=" + beds + "]";
	}
    
}
