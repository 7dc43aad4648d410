package com.fentador.core.model.world;

/** The sabotage types. */
public enum Sabotage {
	STEAL, REVOLT
}
