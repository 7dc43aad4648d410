package com.fentador.core.model.player;

/** The account of the person who plays an entity. */
public class Account {
	
	private String name;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
