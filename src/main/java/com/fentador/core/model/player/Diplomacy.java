/*
 * Keeps one entity's relation and duration toward each other entity in two separate maps. An
 * entity never put reads as AT_WAR and as duration 0.
 */
package com.fentador.core.model.player;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One entity's relations to the others, at war with any not put. */
public class Diplomacy {
	
	/**
	 * Insertion order is kept, so listings follow the order in which relations were first put.
	 * Putting a relation again replaces its value without moving it.
	 */
	private Map<Entity, Relation> relations = new LinkedHashMap<>();
	// turns a relation lasts
	private Map<Entity, Integer> durations = new HashMap<>();
	
	public Relation getRelation(Entity entity) {
		return relations.getOrDefault(entity, Relation.AT_WAR);
	}
	
	public void putRelation(Entity entity, Relation relation) {
		relations.put(entity, relation);
	}
	
	public int getDuration(Entity entity) {
		return durations.getOrDefault(entity, 0);
	}
	
	public void putDuration(Entity entity, int duration) {
		durations.put(entity, duration);
	}
	
	/**
	 * Only entities with a relation actually put are found, so asking for AT_WAR leaves out those
	 * at war only by default.
	 */
	public EntityList getEntitiesForRelation(Relation relation) {
		EntityList entities = new EntityList();
		relations.forEach((entity, entityRelation) -> {
			if (entityRelation == relation) {
				entities.add(entity);
			}
		});
		return entities;
	}
}
