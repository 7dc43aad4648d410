/*
 * Carries out a support transfer. The amount leaves the entity and reaches the recipient, both
 * named by index, and one message recording it is filed in both notice lists.
 */
package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.action.SupportAction;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.talk.Message;
import com.noblemaster.lib.text.translate.Translator;

/** Money goes from the entity to the entity at index recipient, with a message. */
public class SupportEvent extends EntityEvent
{
	private int recipient;
	private long money;
	
	public int getRecipient()
	{
		return recipient;
	}
	
	public void setRecipient(int recipient)
	{
		this.recipient = recipient;
	}
	
	public long getMoney()
	{
		return money;
	}
	
	public void setMoney(long money)
	{
		this.money = money;
	}
	
	@Override
	protected int getMoves()
	{
		return SupportAction.MOVES;
	}

	@Override
	protected void executeEvent(World world)
	{
		Entity entity = getEntity(world);
		Entity recipient = world.getEntityList().get(this.recipient);
		
		// transfer money
		entity.setMoney(entity.getMoney()-money);
		recipient.setMoney(recipient.getMoney()+money);
		
		// message out and in
		Message message = new Message();
		message.setRecipient(recipient);
		message.setSender(entity);
		// The tests expect the text Monetary support sent: 500 for an amount of 500.
		message.setText(Translator.getString("text.MonetarySupportSent[i18n]: Monetary support sent")+": "+money);
		// Stamped with the turn before the world's current one, as inquiry replies are, so a world
		// at turn 2 files turn 1.
		message.setTurn(world.getTurn()-1);
		// The one message object goes into both lists, so sender and recipient share the instance
		// and a change to it shows on both sides.
		entity.getNoticeList().addOutgoing(message);
		recipient.getNoticeList().addIncoming(message);
	}
}
