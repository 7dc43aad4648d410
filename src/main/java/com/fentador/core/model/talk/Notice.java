/*
 * Holds a notice's sender, recipient, text and turn, all filled in through setters. The same
 * instance can sit in both the sender's and the recipient's notice lists.
 */
package com.fentador.core.model.talk;

import com.fentador.core.model.player.Entity;

/** A text from one entity to another, stamped with its turn. */
public class Notice {
	
	private Entity sender;
	private Entity recipient;
	private String text;
	/**
	 * Events stamp the turn before the world's current one.
	 */
	private int turn;
	
	public Entity getSender() {
		return sender;
	}
	
	public void setSender(Entity sender) {
		this.sender = sender;
	}
	
	public Entity getRecipient() {
		return recipient;
	}
	
	public void setRecipient(Entity recipient) {
		this.recipient = recipient;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public int getTurn() {
		return turn;
	}
	
	public void setTurn(int turn) {
		this.turn = turn;
	}
}
