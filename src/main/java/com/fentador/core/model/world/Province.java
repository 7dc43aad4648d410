/*
 * Holds one map province: its owner (null when neutral), population, economy percentage, soldiers
 * and neighbor list, which events read and change in place.
 */
package com.fentador.core.model.world;

import com.fentador.core.model.player.Entity;

/** A province of the map, neutral when it has no owner. */
public class Province {
	
	private String name;
	private Entity owner;
	private int population;
	// a percentage: 100 is normal
	private int economy;
	private int military;
	/**
	 * Links are not made symmetric here; the world builders add each link to both provinces. A
	 * move whose target is missing from this list pays shipping.
	 */
	private ProvinceList neighbors = new ProvinceList();
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Entity getOwner() {
		return owner;
	}
	
	public void setOwner(Entity owner) {
		this.owner = owner;
	}
	
	public int getPopulation() {
		return population;
	}
	
	public void setPopulation(int population) {
		this.population = population;
	}
	
	public int getEconomy() {
		return economy;
	}
	
	public void setEconomy(int economy) {
		this.economy = economy;
	}
	
	public int getMilitary() {
		return military;
	}
	
	public void setMilitary(int military) {
		this.military = military;
	}
	
	public ProvinceList getNeighbors() {
		return neighbors;
	}
}
