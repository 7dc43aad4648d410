package com.fentador.core.model.world;

/** The espionage types. */
public enum Espionage {
	WEALTH, MILITARY, MESSAGES, RULER
}
