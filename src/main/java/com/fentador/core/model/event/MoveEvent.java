package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.action.MoveAction;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Province;

/**
 * Moves military, and optionally the ruler, from one province to another; into a province the
 * entity does not own it is a battle, soldier for soldier.
 */
public class MoveEvent extends EntityEvent
{
	private int source;
	private int target;
	private int military;
	private boolean ruler;
	
	public int getSource()
	{
		return source;
	}
	
	public void setSource(int source)
	{
		this.source = source;
	}
	
	public int getTarget()
	{
		return target;
	}
	
	public void setTarget(int target)
	{
		this.target = target;
	}
	
	public int getMilitary()
	{
		return military;
	}
	
	public void setMilitary(int military)
	{
		this.military = military;
	}
	
	public boolean isRuler()
	{
		return ruler;
	}
	
	public void setRuler(boolean ruler)
	{
		this.ruler = ruler;
	}
	
	@Override
	protected int getMoves()
	{
		return MoveAction.MOVES;
	}

	@Override
	protected void executeEvent(World world)
	{
		Entity entity = getEntity(world);
		Province source = world.getProvinceList().get(this.source);
		Province target = world.getProvinceList().get(this.target);
		
		// take military out of source, by boat when not neighbors
		source.setMilitary(source.getMilitary()-military);
		if (!source.getNeighbors().contains(target))
		{
			entity.setMoney(entity.getMoney()-world.getMarket().getShippingCost(military));
		}
		
		if (target.getOwner()==entity)
		{
			target.setMilitary(target.getMilitary()+military);
		}
		else if (military>target.getMilitary())
		{
			// attackers win
			target.setOwner(entity);
			target.setMilitary(military-target.getMilitary());
		}
		else
		{
			// defenders hold
			target.setMilitary(target.getMilitary()-military);
		}
		
		// the ruler only goes where the entity now rules
		if (ruler && target.getOwner()==entity)
		{
			entity.setRulerPosition(target);
		}
	}
}
