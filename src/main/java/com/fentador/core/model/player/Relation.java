package com.fentador.core.model.player;

/**
 * Relation of one entity toward another. From an entity's side, VASSAL_MASTER names its master (it
 * pays tribute to it) and VASSAL_SLAVE its vassal.
 */
public enum Relation {
	AT_WAR, CEASE_FIRE, AT_PEACE, ALLIANCE, VASSAL_MASTER, VASSAL_SLAVE;
	
	public boolean isAttackable() {
		return this == AT_WAR;
	}
}
