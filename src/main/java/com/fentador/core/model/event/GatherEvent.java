/*
 * Recruits soldiers from the entity's provinces within range 3 of a target province and stations
 * them there, paying the full stated money. The money is split evenly over the provinces that
 * world.getProvinces returns. Each province yields recruits from the Market scaled by the entity's
 * morale, and those recruits are removed from its population. Their total is added to the target
 * province's military.
 */
package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.action.GatherAction;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Market;
import com.fentador.core.model.world.Province;
import com.fentador.core.model.world.ProvinceList;

public class GatherEvent extends EntityEvent
{
	private long money;
	private int province;
	
	/**
	 * Gives GatherAction's estimate for display; executeEvent computes the real amount itself.
	 */
	public int getMilitary(World world, Province province, long money)
	{
		return GatherAction.getEstimatedMilitary(world, province, money);
	}
	
	public int getProvince()
	{
		return province;
	}
	
	public void setProvince(int province)
	{
		this.province = province;
	}
	
	public long getMoney()
	{
		return money;
	}
	
	public void setMoney(long money)
	{
		this.money = money;
	}
	
	public Province getProvince(World world)
	{
		ProvinceList list = world.getProvinceList();
		return list.get(province);
	}
	
	@Override
	protected int getMoves()
	{
		// this takes a while
		return 10;
	}

	@Override
	protected void executeEvent(World world)
	{
		// first check money
		Province province = getProvince(world);
		Market market = world.getMarket();
		Entity entity = getEntity(world);
		long money = getMoney();
		int realAmount = 0;
		
		// fetch all provinces nearby
		ProvinceList provinces = world.getProvinces(entity, province, 3); 
		// With no provinces found nothing is recruited, yet the full money is still charged below.
		// Otherwise integer division splits the money, so 1000 over 3 provinces gives 333 each.
		if (provinces.size()>0)
		{
			// split into all provinces
			money /= provinces.size();
			
			// then calculate soldiers
			int morale = entity.getMorale();
			for (int i=0; i<provinces.size(); i++)
			{
				// get amount
				int amount = provinces.get(i).getPopulation();
				// Market recruits are scaled by morale over 80, so 40 recruits become 50 at morale
				// 100 and 30 at morale 60.
				amount = (market.getRecruits(money, amount)*morale)/80;
				// update population
				provinces.get(i).setPopulation(provinces.get(i).getPopulation()-amount);
				// remember recruits
				realAmount += amount;
			}
		}
		
		// now update military/money
		province.setMilitary(province.getMilitary()+realAmount);
		entity.setMoney(entity.getMoney()-getMoney());
	}
}
