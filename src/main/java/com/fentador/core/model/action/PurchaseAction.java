/*
 * Buys a province for the acting entity and stores it as an index into the world's province list.
 * Validation and payment both use the Market's future province cost, computed from the province's
 * population, economy and military. The price checked therefore matches the price charged as long
 * as those values and the market stay the same in between. createEvents records and executes a
 * PurchaseEvent, and a repeated purchase of the same province merges into the first.
 */
package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.event.PurchaseEvent;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Market;
import com.fentador.core.model.world.Province;
import com.fentador.core.model.world.ProvinceList;

public class PurchaseAction extends EntityAction {
	
	public final static int MOVES = 25;

	private int province;
	
	public static PurchaseAction create(World world, Entity entity, int sequence, 
			Province province) {
		PurchaseAction action = new PurchaseAction();
		action.entity = world.getEntityList().indexOf(entity);
		action.sequence = sequence;
		action.province = world.getProvinceList().indexOf(province);
		return action;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int province) {
		this.province = province;
	}
	
	public Province getProvince(World world) {
		ProvinceList provinceList = world.getProvinceList();
		return provinceList.get(province);
	}	
	
	@Override
	protected EventList createEvents(World world) {
		EventList eventList = new EventList();
		
		PurchaseEvent purchaseEvent = new PurchaseEvent();
		purchaseEvent.setEntity(entity);
		purchaseEvent.setProvince(province);
		eventList.add(purchaseEvent);
		
		// execute only now: to know the full event!
		purchaseEvent.execute(world);
		
		return eventList;
	}
	
	@Override
	public int getMoves() {
		return MOVES;
	}

	@Override
	protected void executeAction(World world) {
		Market market = world.getMarket();
		Province province = getProvince(world);
		
		// take money out of entity
		Entity entity = getEntity(world);
		// Only money is taken here; nothing in this method changes who owns the province.
		entity.setMoney(entity.getMoney() - market.getProvinceCostFuture(
				province.getPopulation(), province.getEconomy(), province.getMilitary()));
	}
	
	@Override
	protected boolean isValidAction(World world) {
		// Purchases are refused outright when the setup disables transactions, before any price is
		// looked up.
		if (!world.getSetup().isTransactions()) {
			return false;
		}
		
		Market market = world.getMarket();
		Province province = getProvince(world);
		Entity entity = getEntity(world);
		// The entity needs at least the price, so an exact balance is accepted and leaves it with
		// 0.
		return entity.getMoney() >= market.getProvinceCostFuture(
				province.getPopulation(), province.getEconomy(), province.getMilitary());
	}
	
	@Override
	public boolean combine(World world, EntityAction action) {
		if (action instanceof PurchaseAction) {
			PurchaseAction purchaseAction = (PurchaseAction)action;
			// A duplicate purchase of the same province is absorbed, and this action is left
			// unchanged.
			if (province == purchaseAction.province) {
				return true;
			}
		}
		
		// cannot combine!
		return false;
	}	

}
