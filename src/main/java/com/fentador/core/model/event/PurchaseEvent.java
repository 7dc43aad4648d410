/*
 * Carries out a purchase: the entity named by index pays the market price of the province named by
 * index and becomes its owner.
 */
package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.action.PurchaseAction;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Province;

/** The entity buys the province at index province. */
public class PurchaseEvent extends EntityEvent
{
	private int province;
	
	public int getProvince()
	{
		return province;
	}
	
	public void setProvince(int province)
	{
		this.province = province;
	}
	
	@Override
	protected int getMoves()
	{
		return PurchaseAction.MOVES;
	}

	@Override
	protected void executeEvent(World world)
	{
		Entity entity = getEntity(world);
		Province province = world.getProvinceList().get(this.province);
		
		// The price is read before the owner changes. It is (population * economy / 100 +
		// military) * 10, so 200 people at economy 50 with 10 soldiers cost (100 + 10) * 10 =
		// 1100.
		entity.setMoney(entity.getMoney()-world.getMarket().getProvinceCostFuture(
				province.getPopulation(), province.getEconomy(), province.getMilitary()));
		province.setOwner(entity);
	}
}
