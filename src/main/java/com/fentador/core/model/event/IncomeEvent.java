/*
 * Runs the per-turn money update for every living entity. A Finances breakdown is computed for
 * each one, its money is replaced by that breakdown's total, and a negative balance costs one
 * morale unless management is switched off. getFinances fills the breakdown from current holdings,
 * tax on production, tribute from each vassal, economy and military spending, and tribute owed to
 * each master, all priced by the world's Market.
 */
package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.player.EntityList;
import com.fentador.core.model.player.Finances;
import com.fentador.core.model.player.Relation;
import com.fentador.core.model.world.Market;

public class IncomeEvent extends Event
{
	/**
	 * Executes at once, so the returned event has already been applied to the world.
	 */
	public static IncomeEvent create(World world)
	{
		// create
		IncomeEvent event = new IncomeEvent();
		
		// and execute at once
		event.execute(world);

		// return game event
		return event;
	}
	
	@Override
	public void execute(World world)
	{
		// fetch all entities
		EntityList entities = world.getEntityList();
		for (int i=0; i<entities.size(); i++)
		{
			// check if entity is alive!
			Entity entity = entities.get(i);
			if (entity.isAlive())
			{
				// Money is set to the Finances total rather than added to, and only then checked
				// for a negative balance.
				Finances finances = getFinances(world, entity);
				
				// update player's money
				entity.setMoney(finances.getTotal());
				
				// if in red, morale drops
				if (world.getSetup().isNoManagement()==false)
				{
					if (entity.getMoney()<0)
					{
						// player is in the red and morale drops!
						entity.setMorale(entity.getMorale()-1);
					}
				}
			}
		}
	}
	
	public Finances getFinances(World world, Entity entity)
	{
		Market market = world.getMarket();
		Finances finances = new Finances();
	
		// set current holdings
		finances.setMoney(entity.getMoney());
		
		// tax income
		long production = world.getProduction(entity);
		finances.setTaxIncome(market.getTaxIncome(production, entity.getTaxRate(), entity.getMorale()));
		
		// vassal income
		EntityList vassals = entity.getDiplomacy().getEntitiesForRelation(Relation.VASSAL_SLAVE);
		// Each vassal's tribute comes from that vassal's own production, tax rate and morale.
		for (int i=0; i<vassals.size(); i++)
		{
			Entity vassal = vassals.get(i);
			long vassalIncome = market.getTaxIncome(world.getProduction(vassal), vassal.getTaxRate(), vassal.getMorale());
			long tribute = market.getVassalPay(vassalIncome);
			finances.setVassalIncome(finances.getVassalIncome()+tribute);
		}
		
		// economy spendings
		finances.setEconomySpending(market.getEconomySpending(finances.getTaxIncome(), entity.getSpendingEconomy()));
		
		// military spendings
		finances.setMilitarySpending(market.getMilitarySpending(world.getMilitary(entity), entity.getSpendingMilitary()));

		// vassalage spendings
		EntityList masters = entity.getDiplomacy().getEntitiesForRelation(Relation.VASSAL_MASTER);
		// Each master's tribute is taken from this entity's own tax income, so two masters cost
		// twice the getVassalPay amount.
		for (int i=0; i<masters.size(); i++)
		{
			long taxIncome = finances.getTaxIncome();
			long tribute = market.getVassalPay(taxIncome);
			finances.setVassalPayment(finances.getVassalPayment()+tribute);
		}
		
		// return finances
		return finances;
	}
}
