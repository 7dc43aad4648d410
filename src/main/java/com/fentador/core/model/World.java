package com.fentador.core.model;

import com.fentador.core.model.player.Entity;
import com.fentador.core.model.player.EntityList;
import com.fentador.core.model.world.Market;
import com.fentador.core.model.world.Province;
import com.fentador.core.model.world.ProvinceList;

/** The game world: setup, market, entities and provinces. */
public class World {
	
	private int turn;
	private Setup setup = new Setup();
	private Market market = new Market();
	private EntityList entityList = new EntityList();
	private ProvinceList provinceList = new ProvinceList();
	
	public int getTurn() {
		return turn;
	}
	
	public void setTurn(int turn) {
		this.turn = turn;
	}
	
	public Setup getSetup() {
		return setup;
	}
	
	public Market getMarket() {
		return market;
	}
	
	public EntityList getEntityList() {
		return entityList;
	}
	
	public ProvinceList getProvinceList() {
		return provinceList;
	}
	
	/** The provinces the entity owns, in province-list order. */
	public ProvinceList getProvinces(Entity entity) {
		ProvinceList provinces = new ProvinceList();
		for (Province province : provinceList) {
			if (province.getOwner() == entity) {
				provinces.add(province);
			}
		}
		return provinces;
	}
	
	/**
	 * The provinces the entity owns at most distance neighbor steps from the province, in the
	 * order they are reached; the steps go through any province.
	 */
	public ProvinceList getProvinces(Entity entity, Province province, int distance) {
		ProvinceList reached = new ProvinceList();
		reached.add(province);
		// each step goes on from the provinces the step before reached
		for (int step = 0, start = 0; step < distance; step++) {
			int end = reached.size();
			for (int i = start; i < end; i++) {
				for (Province neighbor : reached.get(i).getNeighbors()) {
					if (!reached.contains(neighbor)) {
						reached.add(neighbor);
					}
				}
			}
			start = end;
		}
		reached.removeIf(reachedProvince -> reachedProvince.getOwner() != entity);
		return reached;
	}
	
	public long getPopulation(Entity entity) {
		long population = 0;
		for (Province province : getProvinces(entity)) {
			population += province.getPopulation();
		}
		return population;
	}
	
	public long getMilitary(Entity entity) {
		long military = 0;
		for (Province province : getProvinces(entity)) {
			military += province.getMilitary();
		}
		return military;
	}
	
	/** Population times economy, a percentage where 100 is normal. */
	public long getProduction(Entity entity) {
		long production = 0;
		for (Province province : getProvinces(entity)) {
			production += (long)province.getPopulation() * province.getEconomy() / 100;
		}
		return production;
	}
}
