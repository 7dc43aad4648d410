package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.player.Entity;

/**
 * Action a player queues for its entity: executed at once on the player's own world for what it
 * costs, and carried out in the turn by the events it creates.
 */
public abstract class EntityAction {
	
	// index in the world's entity list
	protected int entity;
	// order among the entity's actions
	protected int sequence;
	
	public Entity getEntity(World world) {
		return world.getEntityList().get(entity);
	}
	
	public abstract int getMoves();
	
	protected abstract EventList createEvents(World world);
	
	protected abstract void executeAction(World world);
	
	protected abstract boolean isValidAction(World world);
	
	public abstract boolean combine(World world, EntityAction action);
	
	public boolean isValid(World world) {
		return isValidAction(world);
	}
	
	/** Applies the cost of a valid action. */
	public void execute(World world) {
		if (isValid(world)) {
			executeAction(world);
		}
	}
	
	/** Creates and executes the events of a valid action; none for an invalid one. */
	public EventList getEvents(World world) {
		return isValid(world) ? createEvents(world) : new EventList();
	}
}
