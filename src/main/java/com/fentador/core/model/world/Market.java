package com.fentador.core.model.world;

/** The prices and rates of the game. */
public class Market {
	
	private long espionageWealthCost = 400;
	private long espionageMilitaryCost = 300;
	private long espionageMessagesCost = 1000;
	private long espionageRulerCost = 1500;
	private long sabotageStealCost = 2000;
	private long sabotageRevoltCost = 1500;
	
	// money a soldier
	private int shippingRate = 2;
	private int recruitRate = 5;
	// money a unit of production or soldier
	private int provinceRate = 10;
	// percent of the vassal's tax income
	private int vassalRate = 20;
	
	public long getEspionageWealthCost() {
		return espionageWealthCost;
	}
	
	public long getEspionageMilitaryCost() {
		return espionageMilitaryCost;
	}
	
	public long getEspionageMessagesCost() {
		return espionageMessagesCost;
	}
	
	public long getEspionageRulerCost() {
		return espionageRulerCost;
	}
	
	public long getSabotageStealCost() {
		return sabotageStealCost;
	}
	
	public long getSabotageRevoltCost() {
		return sabotageRevoltCost;
	}
	
	public long getShippingCost(int military) {
		return (long)military * shippingRate;
	}
	
	/** Soldiers the money recruits, at most the population. */
	public int getRecruits(long money, int population) {
		return (int)Math.min(money / recruitRate, population);
	}
	
	public long getProvinceCostFuture(int population, int economy, int military) {
		return ((long)population * economy / 100 + military) * provinceRate;
	}
	
	/** Rate and morale are percentages. */
	public long getTaxIncome(long production, int taxRate, int morale) {
		return production * taxRate / 100 * morale / 100;
	}
	
	public long getVassalPay(long income) {
		return income * vassalRate / 100;
	}
	
	public long getEconomySpending(long taxIncome, int spendingEconomy) {
		return taxIncome * spendingEconomy / 100;
	}
	
	public long getMilitarySpending(long military, int spendingMilitary) {
		return military * spendingMilitary / 100;
	}
}
