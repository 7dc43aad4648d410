package com.fentador.core.model;

/** The game's options. */
public class Setup {
	
	// purchases and support allowed
	private boolean transactions;
	// espionage and sabotage refused
	private boolean noExtendedActions;
	// no morale changes
	private boolean noManagement;
	
	public boolean isTransactions() {
		return transactions;
	}
	
	public void setTransactions(boolean transactions) {
		this.transactions = transactions;
	}
	
	public boolean isNoExtendedActions() {
		return noExtendedActions;
	}
	
	public void setNoExtendedActions(boolean noExtendedActions) {
		this.noExtendedActions = noExtendedActions;
	}
	
	public boolean isNoManagement() {
		return noManagement;
	}
	
	public void setNoManagement(boolean noManagement) {
		this.noManagement = noManagement;
	}
}
