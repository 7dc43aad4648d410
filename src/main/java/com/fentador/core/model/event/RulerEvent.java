package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.ProvinceList;

/**
 * Follows the capture of an entity's ruler: its last provinces go to the conqueror at index actor
 * (-1 for none), and the ruler moves to the first province kept; with none kept the entity is gone.
 */
public class RulerEvent extends EntityEvent
{
	private int actor;
	private int reAssigned;
	
	public int getActor()
	{
		return actor;
	}
	
	public void setActor(int actor)
	{
		this.actor = actor;
	}
	
	public int getReAssigned()
	{
		return reAssigned;
	}
	
	public void setReAssigned(int reAssigned)
	{
		this.reAssigned = reAssigned;
	}
	
	@Override
	protected int getMoves()
	{
		return 0;
	}

	@Override
	protected void executeEvent(World world)
	{
		Entity entity = getEntity(world);
		Entity actor = (this.actor<0) ? null : world.getEntityList().get(this.actor);
		
		// reassign the last provinces
		ProvinceList provinces = world.getProvinces(entity);
		int kept = provinces.size()-reAssigned;
		for (int i=kept; i<provinces.size(); i++)
		{
			provinces.get(i).setOwner(actor);
		}
		
		// move the ruler, or the entity is gone
		if (kept>0)
		{
			entity.setRulerPosition(provinces.get(0));
		}
		else
		{
			entity.setAlive(false);
		}
	}
}
