/*
 * Models a spy mission against another entity. The acting and spied-on entities are kept as
 * indices into the world's entity list, and the mission kind is kept as an Espionage value. The
 * static helpers map each kind to a move cost and, through the Market, to a money price. The
 * instance methods reuse those helpers to report moves, to validate, and to charge the acting
 * entity. createEvents builds one EspionageEvent from the same three fields and executes it, and
 * combine merges a repeat against the same target and kind.
 */
package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.event.EspionageEvent;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Espionage;
import com.fentador.core.model.world.Market;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EspionageAction extends EntityAction {
	
	private static Logger logger = Logger.getLogger("com.fentador.core");
	
	public final static int MOVES_WEALTH = 8;
	public final static int MOVES_MILITARY = 5;
	public final static int MOVES_MESSAGES = 25;
	public final static int MOVES_RULER = 30;
	/**
	 * Cheapest move cost of any espionage kind, computed in the static block: min(8, 5, 25, 30) =
	 * 5 with the constants above. A new kind only counts here if its constant is also added to
	 * that block.
	 */
	public final static int MIN_MOVES;
	
	static {
		int minMoves = MOVES_WEALTH;
		minMoves = Math.min(minMoves, MOVES_MILITARY);
		minMoves = Math.min(minMoves, MOVES_MESSAGES);
		minMoves = Math.min(minMoves, MOVES_RULER);
		
		MIN_MOVES = minMoves;
	}
	
	/**
	 * Index of the spied-on entity in the world's entity list, turned back into an Entity by
	 * getObjective(World).
	 */
	private int objective;
	private Espionage espionage;
	
	public static EspionageAction create(World world, Entity entity, int sequence, 
			Entity objective, Espionage espionage) {
		EspionageAction action = new EspionageAction();
		// Both parties are stored as list positions rather than references, so they resolve
		// correctly only while the world's entity list keeps the same order.
		action.entity = world.getEntityList().indexOf(entity);
		action.sequence = sequence;
		action.objective = world.getEntityList().indexOf(objective);
		action.espionage = espionage;
		return action;
	}

	public int getObjective() {
		return objective;
	}

	public void setObjective(int objective) {
		this.objective = objective;
	}

	public Espionage getEspionage() {
		return espionage;
	}

	public void setEspionage(Espionage espionage) {
		this.espionage = espionage;
	}
	
	public Entity getObjective(World world) {
		return world.getEntityList().get(objective);
	}	
	
	@Override
	protected EventList createEvents(World world) {
		EventList eventList = new EventList();
		
		EspionageEvent espionageEvent = new EspionageEvent();
		espionageEvent.setEntity(entity);
		espionageEvent.setObjective(objective);
		espionageEvent.setEspionage(espionage);
		eventList.add(espionageEvent);
		
		// execute only now: to know the full event!
		espionageEvent.execute(world);
		
		return eventList;
	}

	/**
	 * Maps a kind to its move cost. An unlisted kind, including null, logs a SEVERE message and
	 * costs 0 moves instead of failing.
	 */
	public static int getMoves(Espionage espionage) {
		int moves = 0;
		if (espionage == Espionage.WEALTH) {
			moves = MOVES_WEALTH;
		} else if (espionage == Espionage.MILITARY) {
			moves = MOVES_MILITARY;
		} else if (espionage == Espionage.MESSAGES) {
			moves = MOVES_MESSAGES;
		} else if (espionage == Espionage.RULER) {
			moves = MOVES_RULER;
		} else {
			logger.log(Level.SEVERE, "Espionage type not implemented: "+espionage);
		}
		return moves;
	}
	
	/**
	 * Reads the price for a kind from the world's Market at call time. An unlisted kind logs a
	 * SEVERE message and costs 0.
	 */
	public static long getMoney(World world, Espionage espionage) {
		long money = 0;
		Market market = world.getMarket();
		if (espionage == Espionage.WEALTH) {
			money = market.getEspionageWealthCost();
		} else if (espionage == Espionage.MILITARY) {
			money = market.getEspionageMilitaryCost();
		} else if (espionage == Espionage.MESSAGES) {
			money = market.getEspionageMessagesCost();
		} else if (espionage == Espionage.RULER) {
			money = market.getEspionageRulerCost();
		} else {
			logger.log(Level.SEVERE, "Espionage type not implemented: "+espionage);
		}
		return money;
	}
	
	/**
	 * Returns the cheapest price among kinds the given moves can pay for, or Long.MAX_VALUE if
	 * none qualifies. With 10 moves only WEALTH (8) and MILITARY (5) qualify, so the result is the
	 * lower of their two market costs; with 4 moves nothing qualifies.
	 */
	public static long getMinMoney(World world, int moves) {
		long minMoney = Long.MAX_VALUE;
		Market market = world.getMarket();
		if (moves >= MOVES_WEALTH && market.getEspionageWealthCost() < minMoney) {
			minMoney = market.getEspionageWealthCost();
		}
		if (moves >= MOVES_MILITARY && market.getEspionageMilitaryCost() < minMoney) {
			minMoney = market.getEspionageMilitaryCost();
		}
		if (moves >= MOVES_MESSAGES && market.getEspionageMessagesCost() < minMoney) {
			minMoney = market.getEspionageMessagesCost();
		}
		if (moves >= MOVES_RULER && market.getEspionageRulerCost() < minMoney) {
			minMoney = market.getEspionageRulerCost();
		}
		return minMoney;
	}
	
	@Override
	public int getMoves() {
		return EspionageAction.getMoves(espionage);
	}
	
	@Override
	protected void executeAction(World world) {
		Entity entity = getEntity(world);
		// Charges the price from the same market lookup that isValidAction compared the balance
		// against.
		entity.setMoney(entity.getMoney() - getMoney(world, espionage));
	}
	
	@Override
	protected boolean isValidAction(World world) {
		boolean valid = true;
		Market market = world.getMarket();
		
		Entity entity = getEntity(world);
		
		if (espionage == Espionage.WEALTH) {
			// Every known kind needs extended actions enabled in the setup and money at least
			// equal to that kind's price; an exactly equal balance is accepted.
			valid = !world.getSetup().isNoExtendedActions() && entity.getMoney() >= market.getEspionageWealthCost();
		} else if (espionage == Espionage.MILITARY) {
			valid = !world.getSetup().isNoExtendedActions() && entity.getMoney() >= market.getEspionageMilitaryCost();
		} else if (espionage == Espionage.MESSAGES) {
			valid = !world.getSetup().isNoExtendedActions() && entity.getMoney() >= market.getEspionageMessagesCost();
		} else if (espionage == Espionage.RULER) {
			valid = !world.getSetup().isNoExtendedActions() && entity.getMoney() >= market.getEspionageRulerCost();
		} else {
			// An unknown kind is rejected, so a valid action always has one of the four known
			// kinds.
			logger.log(Level.SEVERE, "Espionage type not implemented: "+espionage);
			valid = false;
		}
		
		return valid;
	}
	
	@Override
	public boolean combine(World world, EntityAction action) {
		if (action instanceof EspionageAction) {
			EspionageAction espionageAction = (EspionageAction)action;
			// A second mission with the same target and kind is absorbed. Returning true leaves
			// this action unchanged, so the duplicate adds nothing to it.
			if (objective == espionageAction.objective &&
				espionage == espionageAction.espionage) {
				return true;
			}
		}
		
		// cannot combine!
		return false;
	}	
	
}
