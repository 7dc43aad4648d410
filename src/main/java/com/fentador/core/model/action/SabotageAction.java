/*
 * Models a sabotage mission against another entity. The acting and targeted entities are kept as
 * indices into the world's entity list, and the mission kind as a Sabotage value. Static helpers
 * map each kind to a move cost and to a Market price. The instance reuses them to report its moves
 * and to charge the acting entity, while isValidAction checks the setup, diplomacy and funds.
 * createEvents builds and executes one SabotageEvent, and combine merges a repeat against the same
 * target and kind.
 */
package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.event.SabotageEvent;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.player.Relation;
import com.fentador.core.model.world.Market;
import com.fentador.core.model.world.Sabotage;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SabotageAction extends EntityAction {
	
	private static Logger logger = Logger.getLogger("com.fentador.core");
	
	public final static int MOVES_STEAL = 29;
	public final static int MOVES_REVOLT = 22;
	/**
	 * Cheapest move cost of any sabotage kind, which is min(29, 22) = 22 with the constants above.
	 */
	public final static int MIN_MOVES;
	
	static {
		int minMoves = MOVES_STEAL;
		minMoves = Math.min(minMoves, MOVES_REVOLT);
		
		MIN_MOVES = minMoves;
	}
	
	private int objective;
	private Sabotage sabotage;
	
	public static SabotageAction create(World world, Entity entity, int sequence, 
			Entity objective, Sabotage sabotage) {
		SabotageAction action = new SabotageAction();
		action.entity = world.getEntityList().indexOf(entity);
		action.sequence = sequence;
		action.objective = world.getEntityList().indexOf(objective);
		action.sabotage = sabotage;
		return action;
	}

	public int getObjective() {
		return objective;
	}

	public void setObjective(int objective) {
		this.objective = objective;
	}

	public Sabotage getSabotage() {
		return sabotage;
	}

	public void setSabotage(Sabotage sabotage) {
		this.sabotage = sabotage;
	}
	
	public Entity getObjective(World world) {
		return world.getEntityList().get(objective);
	}	
	
	@Override
	protected EventList createEvents(World world) {
		EventList eventList = new EventList();
		
		SabotageEvent sabotageEvent = new SabotageEvent();
		sabotageEvent.setEntity(entity);
		sabotageEvent.setObjective(objective);
		sabotageEvent.setSabotage(sabotage);
		eventList.add(sabotageEvent);
		
		// execute only now: to know the full event!
		sabotageEvent.execute(world);
		
		return eventList;
	}

	/**
	 * Unlisted kinds, including null, log a SEVERE message and cost 0 moves.
	 */
	public static int getMoves(Sabotage sabotage) {
		int moves = 0;
		if (sabotage == Sabotage.STEAL) {
			moves = MOVES_STEAL;
		} else if (sabotage == Sabotage.REVOLT) {
			moves = MOVES_REVOLT;
		} else {
			logger.log(Level.SEVERE, "Sabotage type not implemented: "+sabotage);
		}
		return moves;
	}
	
	/**
	 * The price is read from the world's Market at call time; an unlisted kind logs a SEVERE
	 * message and costs 0.
	 */
	public static long getMoney(World world, Sabotage sabotage) {
		long money = 0;
		Market market = world.getMarket();
		if (sabotage == Sabotage.STEAL) {
			money = market.getSabotageStealCost();
		} else if (sabotage == Sabotage.REVOLT) {
			money = market.getSabotageRevoltCost();
		} else {
			logger.log(Level.SEVERE, "Sabotage type not implemented: "+sabotage);
		}
		return money;
	}	
	
	/**
	 * Cheapest price among the kinds the given moves can pay for. With 29 or more moves STEAL and
	 * REVOLT are compared, 22 to 28 moves gives REVOLT's price alone, and fewer than 22 moves
	 * returns Long.MAX_VALUE.
	 */
	public static long getMinMoney(World world, int moves) {
		long minMoney = Long.MAX_VALUE;
		Market market = world.getMarket();
		if (moves >= MOVES_STEAL && market.getSabotageStealCost() < minMoney) {
			minMoney = market.getSabotageStealCost();
		}
		if (moves >= MOVES_REVOLT && market.getSabotageRevoltCost() < minMoney) {
			minMoney = market.getSabotageRevoltCost();
		}
		return minMoney;
	}	
	
	@Override
	public int getMoves() {
		return SabotageAction.getMoves(sabotage);
	}
	
	@Override
	protected void executeAction(World world) {
		Entity entity = getEntity(world);
		// The charge uses the same market lookup that the validity check compares the balance
		// against.
		entity.setMoney(entity.getMoney() - getMoney(world, sabotage));
	}
	
	@Override
	protected boolean isValidAction(World world) {
		boolean valid = true;
		Market market = world.getMarket();
			
		Entity entity = getEntity(world);
		Entity objective = getObjective(world);
		
		if (sabotage == Sabotage.STEAL) {
			// Both kinds need extended actions enabled, no alliance with the target, and money
			// strictly above the price, so a balance exactly equal to the cost is rejected.
			valid = !world.getSetup().isNoExtendedActions() && entity.getDiplomacy().getRelation(objective) != Relation.ALLIANCE && 
					entity.getMoney() > market.getSabotageStealCost();
		} else if (sabotage == Sabotage.REVOLT) {
			valid = !world.getSetup().isNoExtendedActions() && entity.getDiplomacy().getRelation(objective) != Relation.ALLIANCE && 
					entity.getMoney() > market.getSabotageRevoltCost();
		} else {
			logger.log(Level.SEVERE, "Sabotage type not implemented: "+sabotage);
			// An unknown kind is never valid.
			valid = false;
		}
		
		return valid;
	}
	
	@Override
	public boolean combine(World world, EntityAction action) {
		if (action instanceof SabotageAction) {
			SabotageAction sabotageAction = (SabotageAction)action;
			// A repeat against the same target with the same kind is absorbed, and this action is
			// left unchanged.
			if (objective == sabotageAction.objective &&
				sabotage == sabotageAction.sabotage) {
				return true;
			}
		}
		
		// cannot combine!
		return false;
	}	
	
}
