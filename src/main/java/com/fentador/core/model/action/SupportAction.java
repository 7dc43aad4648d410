/*
 * Sends money from the acting entity to another entity, with both stored as indices into the
 * world's entity list. executeAction posts a translated notice naming the amount to the sender's
 * outgoing notices and deducts the amount from the sender. createEvents records and executes a
 * SupportEvent. Each transfer stands alone, because combine never merges two of them.
 */
package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.event.SupportEvent;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.talk.Message;
import com.noblemaster.lib.text.translate.Translator;

public class SupportAction extends EntityAction {
	
	/**
	 * Upper bound for a single transfer, enforced in isValidAction.
	 */
	public final static int MAX_SUPPORT = 40000;
	
	public final static int MOVES = 20;
	
	private int recipient;
	
	private long money;

	public static SupportAction create(World world, Entity entity, int sequence, 
			Entity recipient, long money) {
		SupportAction action = new SupportAction();
		action.entity = world.getEntityList().indexOf(entity);
		action.sequence = sequence;
		action.recipient = world.getEntityList().indexOf(recipient);
		action.money = money;
		return action;
	}
	
	public int getRecipient() {
		return recipient;
	}

	public void setRecipient(int recipient) {
		this.recipient = recipient;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}
	
	public Entity getRecipient(World world) {
		return world.getEntityList().get(recipient);
	}

	private Message getMessage(World world) {
		Message message = new Message();
		message.setRecipient(world.getEntityList().get(recipient));
		message.setSender(getEntity(world));
		// The amount is appended as a raw number after the translated label and a colon.
		message.setText(Translator.getString("text.MonetarySupportSent[i18n]: Monetary support sent")+": "+money);
		message.setTurn(world.getTurn());
		return message;
	}

	@Override
	protected EventList createEvents(World world) {
		EventList eventList = new EventList();
		
		SupportEvent supportEvent = new SupportEvent();
		supportEvent.setEntity(entity);
		supportEvent.setRecipient(recipient);
		supportEvent.setMoney(money);
		eventList.add(supportEvent);
		
		// execute only now: to know the full event!
		supportEvent.execute(world);
		
		return eventList;
	}	

	@Override
	public int getMoves() {
		return MOVES;
	}
	
	@Override
	protected void executeAction(World world) {
		// so far, such messages limited!
		Message message = getMessage(world);
		message.getSender().getNoticeList().addOutgoing(message);
		
		// take money out of entity
		message.getSender().setMoney(message.getSender().getMoney() - money);
	}
	
	@Override
	protected boolean isValidAction(World world) {
		// Valid only when transactions are enabled, the amount is from 0 to 40000 inclusive, and
		// the sender's balance covers it; a transfer of 0 passes.
		return world.getSetup().isTransactions() && money >= 0 && money <= MAX_SUPPORT 
				&& getEntity(world).getMoney() >= money;
	}
	
	@Override
	public boolean combine(World world, EntityAction action) {
		// cannot combine!
		return false;
	}	
	
}
