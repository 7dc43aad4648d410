/*
 * Holds an empire's state, which events change in place: money, morale, tax and spending rates,
 * the ruler's province, whether it is alive, and its own diplomacy and notice list. The diplomacy
 * and notice list are created with the entity and no setter replaces them.
 */
package com.fentador.core.model.player;

import com.fentador.core.model.talk.NoticeList;
import com.fentador.core.model.world.Province;

/** A player's empire, or one without a player when it has no account. */
public class Entity {
	
	private String name;
	/**
	 * Null for an entity without a player; espionage reports then show unknown for it.
	 */
	private Account account;
	/**
	 * True from creation; a ruler event sets it false when the entity keeps no province.
	 */
	private boolean alive = true;
	/**
	 * May go negative: the tests hold a debtor at -400.
	 */
	private long money;
	/**
	 * Used as a percentage in tax income, where 80 keeps 80 percent, and divided by 80 when
	 * estimating recruits, so 80 leaves the estimate unchanged.
	 */
	private int morale;
	private int taxRate;
	private int spendingEconomy;
	private int spendingMilitary;
	/**
	 * May be null. A move event sets it only to a province the entity owns after the move.
	 */
	private Province rulerPosition;
	private Diplomacy diplomacy = new Diplomacy();
	private NoticeList noticeList = new NoticeList();
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Account getAccount() {
		return account;
	}
	
	public void setAccount(Account account) {
		this.account = account;
	}
	
	public boolean isAlive() {
		return alive;
	}
	
	public void setAlive(boolean alive) {
		this.alive = alive;
	}
	
	public long getMoney() {
		return money;
	}
	
	public void setMoney(long money) {
		this.money = money;
	}
	
	public int getMorale() {
		return morale;
	}
	
	public void setMorale(int morale) {
		this.morale = morale;
	}
	
	public int getTaxRate() {
		return taxRate;
	}
	
	public void setTaxRate(int taxRate) {
		this.taxRate = taxRate;
	}
	
	public int getSpendingEconomy() {
		return spendingEconomy;
	}
	
	public void setSpendingEconomy(int spendingEconomy) {
		this.spendingEconomy = spendingEconomy;
	}
	
	public int getSpendingMilitary() {
		return spendingMilitary;
	}
	
	public void setSpendingMilitary(int spendingMilitary) {
		this.spendingMilitary = spendingMilitary;
	}
	
	public Province getRulerPosition() {
		return rulerPosition;
	}
	
	public void setRulerPosition(Province rulerPosition) {
		this.rulerPosition = rulerPosition;
	}
	
	public Diplomacy getDiplomacy() {
		return diplomacy;
	}
	
	public NoticeList getNoticeList() {
		return noticeList;
	}
}
