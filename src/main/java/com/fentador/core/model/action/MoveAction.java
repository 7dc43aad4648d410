/*
 * Moves troops, and optionally the entity's ruler, from one province to another; both provinces
 * are kept as indices into the world's province list. isValidAction checks ownership, garrison
 * size, diplomacy and shipping funds. executeAction removes the troops from the source, clears the
 * ruler position when the ruler leaves, and charges shipping when the target is not a neighbor.
 * createEvents executes a MoveEvent, then scans every living entity for a ruler standing in a
 * province it no longer owns, adding and executing a RulerEvent for each; combine folds a later
 * move along the same route into this one.
 */
package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.event.MoveEvent;
import com.fentador.core.model.event.RulerEvent;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.player.EntityList;
import com.fentador.core.model.world.Province;
import com.fentador.core.model.world.ProvinceList;

public class MoveAction extends EntityAction {
	
	public final static int MOVES = 10;
	
	private int source;
	
	private int target;
	
	private boolean ruler;
	
	/**
	 * Number of troops moved; it must be positive and no larger than the source garrison for the
	 * action to be valid.
	 */
	private int military;

	public static MoveAction create(World world, Entity entity, int sequence, 
			Province source, Province target, boolean ruler, int military) {
		MoveAction action = new MoveAction();
		action.entity = world.getEntityList().indexOf(entity);
		action.sequence = sequence;
		action.source = world.getProvinceList().indexOf(source);
		action.target = world.getProvinceList().indexOf(target);
		action.ruler = ruler;
		action.military = military;
		return action;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public boolean isRuler() {
		return ruler;
	}

	public void setRuler(boolean ruler) {
		this.ruler = ruler;
	}	

	public int getMilitary() {
		return military;
	}
	
	public void setMilitary(int military) {
		this.military = military;
	}
	
	public Province getSource(World world) {
		ProvinceList provinceList = world.getProvinceList();
		return provinceList.get(source);
	}
	
	public Province getTarget(World world) {
		ProvinceList provinceList = world.getProvinceList();
		return provinceList.get(target);
	}

	@Override
	protected EventList createEvents(World world) {
		EventList eventList = new EventList();
		
		MoveEvent moveEvent = new MoveEvent();
		moveEvent.setEntity(entity);
		moveEvent.setSource(source);
		moveEvent.setTarget(target);
		moveEvent.setRuler(ruler);
		moveEvent.setMilitary(military);
		eventList.add(moveEvent);
		moveEvent.execute(world);
		
		// check for new ruler!
		EntityList entityList = world.getEntityList();
		for (int i = 0; i < entityList.size(); i++) {
			Entity entity = entityList.get(i);
			
			if (entity.isAlive()) {
				Province rulerPosition = entity.getRulerPosition();
				// A living entity whose ruler position is now owned by someone else, or by nobody,
				// has lost the province its ruler stands in.
				if (rulerPosition.getOwner() != entity) {
					// ruler in danger!
					ProvinceList provinces = world.getProvinces(entity);
					Entity conqueror = rulerPosition.getOwner();
					
					RulerEvent rulerEvent = new RulerEvent();
					rulerEvent.setEntity(world.getEntityList().indexOf(entity));
					rulerEvent.setActor(world.getEntityList().indexOf(conqueror));
					
					// 18% (at least one) are not reassigned
					if (conqueror == null) {
						// fleeing...
						rulerEvent.setReAssigned(provinces.size());
					} else if (provinces.size() >= 3) {
						int percent = 18;
						// The percentage is computed in integers and rounded down. Ten provinces
						// keep 10*18/100 = 1 and reassign 9, twenty keep 3 and reassign 17, and
						// three give 0, which is raised to 1, so 2 are reassigned.
						int keptCount = provinces.size() * percent / 100;
						if (keptCount == 0) {
							keptCount = 1;
						}			
						rulerEvent.setReAssigned(provinces.size() - keptCount);
					} else {
						// destroyed, too few provinces...
						rulerEvent.setReAssigned(provinces.size());
					}
					eventList.add(rulerEvent);
					
					// Each ruler event executes inside the loop, so entities checked later in the
					// scan see the world as already changed by earlier events.
					rulerEvent.execute(world);
				}
			}
		}
		
		return eventList;
	}	

	@Override
	public int getMoves() {
		return MOVES;
	}
	
	@Override
	protected void executeAction(World world) {
		Province source = getSource(world);
		Province target = getTarget(world);
		
		int military = getMilitary();

		// take military out of source
		source.setMilitary(source.getMilitary() - military);
		
		if (isRuler()) {
			// The ruler is detached from every province while moving. The source's owner is the
			// acting entity, as isValidAction requires.
			source.getOwner().setRulerPosition(null);
		}
		
		// is it by boat (yes, if don't neighbors)
		if (!source.getNeighbors().contains(target)) {
			// cost for shipping!
			long shippingCost = world.getMarket().getShippingCost(military);
			// The market quotes shipping for the troop count, and that price is charged to the
			// source's owner.
			source.getOwner().setMoney(source.getOwner().getMoney() - shippingCost);
		}
	}
	
	@Override
	protected boolean isValidAction(World world) {
		boolean valid = true;
		
		Entity entity = getEntity(world);
		Province source = getSource(world);
		Province target = getTarget(world);
		
		int military = getMilitary();
		// The moved amount must be positive and no more than the source garrison.
		if (military <= 0 || source.getMilitary() < military) {
			// cannot move 0 at all!!!
			valid = false;
		} else {
			// The acting entity must own the source. The target may be its own province or one
			// whose owner it is allowed to attack, and in either case a non-neighboring target
			// needs money at least equal to the shipping cost.
			if (source.getOwner() == entity) {
				if (source.getOwner() == target.getOwner()) {
					// no problem!
					// cost for shipping! (only if not neighbors)
					if (!source.getNeighbors().contains(target) && entity.getMoney() < 
							world.getMarket().getShippingCost(military)) {
						valid = false;
					}
				} else if (source.getOwner().getDiplomacy().getRelation(target.getOwner()).isAttackable()) {
					// must be allowed to attack!
					// cost for shipping! (only if not neighbors)
					if (!source.getNeighbors().contains(target) && entity.getMoney() < 
							world.getMarket().getShippingCost(military)) {
						valid = false;
					}
				} else {
					// attack denied by diplomacy!
					valid = false;
				}
			} else {
				// invalid owner!
				valid = false;
			}	
		}

		return valid;
	}
	
	@Override
	public boolean combine(World world, EntityAction action) {
		if (action instanceof MoveAction) {
			MoveAction moveAction = (MoveAction)action;
			if (source == moveAction.source &&
				target == moveAction.target) {
				
				Province source = getSource(world);
				// The second move's troops are removed from the source right here, and only if the
				// garrison still holds them; otherwise combine returns false and the moves stay
				// separate.
				if (source.getMilitary() >= moveAction.getMilitary()) {
					source.setMilitary(source.getMilitary() - moveAction.getMilitary());
					
					military += moveAction.getMilitary();
					
					// If either move carries the ruler, the merged move does too, and the ruler
					// position is cleared at once, as executeAction does.
					if (moveAction.ruler) {
						source.getOwner().setRulerPosition(null);
						ruler = true;
					}
					return true;
				}
			}
		}
		
		// cannot combine!
        return false;
	}	
	
}
