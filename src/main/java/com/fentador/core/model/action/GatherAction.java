package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Province;
import com.fentador.core.model.world.ProvinceList;

/** Gathering soldiers into a province, see GatherEvent. */
public class GatherAction {
	
	/** The soldiers a gather of the money into the province would bring its owner. */
	public static int getEstimatedMilitary(World world, Province province, long money) {
		Entity owner = province.getOwner();
		ProvinceList provinces = world.getProvinces(owner, province, 3);
		int military = 0;
		for (Province nearby : provinces) {
			military += world.getMarket().getRecruits(money / provinces.size(), nearby.getPopulation())
					* owner.getMorale() / 80;
		}
		return military;
	}
}
