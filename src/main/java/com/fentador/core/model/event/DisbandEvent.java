/*
 * Turns soldiers in one province back into population: the requested amount is capped at the
 * province's current military, then moved from military to population.
 */
package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.world.Province;
import com.fentador.core.model.world.ProvinceList;

public class DisbandEvent extends EntityEvent
{
	private int military;
	private int province;
	
	public int getProvince()
	{
		return province;
	}
	
	public void setProvince(int province)
	{
		this.province = province;
	}
	
	public int getMilitary()
	{
		return military;
	}
	
	public void setMilitary(int military)
	{
		this.military = military;
	}

	public Province getProvince(World world)
	{
		ProvinceList list = world.getProvinceList();
		return list.get(province);
	}
	
	@Override
	protected int getMoves()
	{
		// this is fast
		return 1;
	}

	@Override
	protected void executeEvent(World world)
	{
		Province province = getProvince(world);
		
		// okay, now just transfer those units
		int military = getMilitary();
		// The cap keeps military from going below zero. A request of 50 in a province holding 30
		// moves 30, leaving 0 military and adding 30 to population.
		if (military>province.getMilitary())
		{
			military = province.getMilitary();		
		}
		
		// update military/population
		province.setMilitary(province.getMilitary()-military);
		province.setPopulation(province.getPopulation()+military);
	}
}
