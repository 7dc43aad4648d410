/*
 * Answers an inquiry held in the acting entity's notices; the inquiry is kept as an index into
 * that entity's notice list, plus a confirm flag. Execution posts an accept or reject reply back
 * to the inquiry's sender and, only when confirming, carries out the inquiry itself. createEvents
 * records the answer as an InquiryEvent and executes it.
 */
package com.fentador.core.model.action;

import com.fentador.core.model.World;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.event.InquiryEvent;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.talk.Inquiry;
import com.fentador.core.model.talk.Message;

public class InquiryAction extends EntityAction {
	
	/**
	 * Answering an inquiry costs no moves.
	 */
	public final static int MOVES = 0;

	private int inquiry;
	
	private boolean confirm;

	public static InquiryAction create(World world, Entity entity, int sequence, 
			Inquiry inquiry, boolean confirm) {
		InquiryAction action = new InquiryAction();
		action.entity = world.getEntityList().indexOf(entity);
		action.sequence = sequence;
		// The index points into the acting entity's notice list, not a world-wide list, so
		// getInquiry(World) must resolve it through the same entity.
		action.inquiry = entity.getNoticeList().indexOf(inquiry);
		action.confirm = confirm;
		return action;
	}

	public int getInquiry() {
		return inquiry;
	}

	public void setInquiry(int inquiry) {
		this.inquiry = inquiry;
	}

	public boolean isConfirm() {
		return confirm;
	}

	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}
	
	public Inquiry getInquiry(World world) {
		// The cast assumes the notice at that index is an Inquiry; any other notice type throws
		// ClassCastException.
		return (Inquiry)getEntity(world).getNoticeList().get(inquiry);
	}

	@Override
	protected EventList createEvents(World world) {
		EventList eventList = new EventList();
		
		InquiryEvent inquiryEvent = new InquiryEvent();
		inquiryEvent.setEntity(entity);
		inquiryEvent.setInquiry(inquiry);
		inquiryEvent.setConfirm(confirm);
		eventList.add(inquiryEvent);
		
		// execute only now: to know the full event!
		inquiryEvent.execute(world);
		
		return eventList;
	}
	
	@Override
	public int getMoves() {
		return MOVES;
	}

	@Override
	protected void executeAction(World world) {
		// so far, such messages limited!
		Inquiry inquiry = getInquiry(world);
		
		// send simply an accept/reject message to sender
		Message confirmation = new Message();
		confirmation.setRecipient(inquiry.getSender());
		// Sender and recipient are swapped so the reply travels from the inquiry's addressee back
		// to its author, and it is filed as outgoing for the addressee.
		confirmation.setSender(inquiry.getRecipient());
		confirmation.setText(inquiry.getText(confirm));
		confirmation.setTurn(world.getTurn());
		confirmation.getSender().getNoticeList().addOutgoing(confirmation);
		
		// execute a positive inquiry
		if (confirm) {
			inquiry.execute(world);
		}
	}
	
	@Override
	protected boolean isValidAction(World world) {
		Inquiry inquiry = getInquiry(world);
		// A rejection is always valid, while a confirmation is valid only if the inquiry can still
		// be carried out in the current world.
		return (confirm) ? inquiry.isValid(world) : true;
	}
	
	@Override
	public boolean combine(World world, EntityAction action) {
		// cannot combine!
		return false;
	}	

}
