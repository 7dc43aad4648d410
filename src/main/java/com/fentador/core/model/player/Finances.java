/*
 * Holds one turn's money figures for an entity and sums them: the starting money plus both
 * incomes, less the two spendings and the vassal payment.
 */
package com.fentador.core.model.player;

/** One turn's income and spending of an entity. */
public class Finances {
	
	/**
	 * Money before the turn's income and spending.
	 */
	private long money;
	private long taxIncome;
	private long vassalIncome;
	private long economySpending;
	private long militarySpending;
	private long vassalPayment;
	
	public long getMoney() {
		return money;
	}
	
	public void setMoney(long money) {
		this.money = money;
	}
	
	public long getTaxIncome() {
		return taxIncome;
	}
	
	public void setTaxIncome(long taxIncome) {
		this.taxIncome = taxIncome;
	}
	
	public long getVassalIncome() {
		return vassalIncome;
	}
	
	public void setVassalIncome(long vassalIncome) {
		this.vassalIncome = vassalIncome;
	}
	
	public long getEconomySpending() {
		return economySpending;
	}
	
	public void setEconomySpending(long economySpending) {
		this.economySpending = economySpending;
	}
	
	public long getMilitarySpending() {
		return militarySpending;
	}
	
	public void setMilitarySpending(long militarySpending) {
		this.militarySpending = militarySpending;
	}
	
	public long getVassalPayment() {
		return vassalPayment;
	}
	
	public void setVassalPayment(long vassalPayment) {
		this.vassalPayment = vassalPayment;
	}
	
	/** The money after the turn. */
	public long getTotal() {
		// Example: 1000 money, 200 tax, 50 vassal income, 100 and 80 spending and 40 payment give
		// 1000 + 200 + 50 - 100 - 80 - 40 = 1030. The total can be negative.
		return money + taxIncome + vassalIncome - economySpending - militarySpending - vassalPayment;
	}
}
