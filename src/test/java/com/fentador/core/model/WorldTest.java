package com.fentador.core.model;

import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Province;

/**
 * Builds the small world the tests play on, fresh for each test. Turn 2. Red (money 10000) owns
 * North (population 1000, military 100) and East (500, 50), its ruler in North; Blue (4000) owns
 * South (800, 60) and West (400, 0), its ruler in West. North, East, South and West neighbor in a
 * row; Isle (200, economy 50, military 10) is neutral and neighbors none. Morale 80, tax rate 20
 * and economy 100 elsewhere; no relations put, so all are at war.
 */
public abstract class WorldTest {
	
	protected final World world = new World();
	protected final Entity red = entity("Red", 10000);
	protected final Entity blue = entity("Blue", 4000);
	protected final Province north = province("North", red, 1000, 100, null);
	protected final Province east = province("East", red, 500, 50, north);
	protected final Province south = province("South", blue, 800, 60, east);
	protected final Province west = province("West", blue, 400, 0, south);
	protected final Province isle = province("Isle", null, 200, 10, null);
	
	protected WorldTest() {
		world.setTurn(2);
		isle.setEconomy(50);
		red.setRulerPosition(north);
		blue.setRulerPosition(west);
	}
	
	private Entity entity(String name, long money) {
		Entity entity = new Entity();
		entity.setName(name);
		entity.setMoney(money);
		entity.setMorale(80);
		entity.setTaxRate(20);
		world.getEntityList().add(entity);
		return entity;
	}
	
	protected Province province(String name, Entity owner, int population, int military, Province neighbor) {
		Province province = new Province();
		province.setName(name);
		province.setOwner(owner);
		province.setPopulation(population);
		province.setEconomy(100);
		province.setMilitary(military);
		if (neighbor != null) {
			province.getNeighbors().add(neighbor);
			neighbor.getNeighbors().add(province);
		}
		world.getProvinceList().add(province);
		return province;
	}
}
