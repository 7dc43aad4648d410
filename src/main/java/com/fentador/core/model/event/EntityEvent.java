package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.player.Entity;

/** An event of one entity, named by its index in the entity list. */
public abstract class EntityEvent extends Event
{
	protected int entity;
	
	public void setEntity(int entity)
	{
		this.entity = entity;
	}
	
	public Entity getEntity(World world)
	{
		return world.getEntityList().get(entity);
	}
	
	protected abstract int getMoves();
	
	protected abstract void executeEvent(World world);
	
	@Override
	public void execute(World world)
	{
		executeEvent(world);
	}
}
