/*
 * Cancels the diplomatic relation between the sending entity and a recipient entity chosen by
 * index. It first posts a cancellation message to both entities' notice lists, then acts on the
 * current relation. For an alliance, peace or a vassal tie it lowers the sender's morale (unless
 * management is switched off) and sets both sides to CEASE_FIRE for a given duration. Each of
 * those three cases has its own morale penalty and duration; any other relation only gets the
 * message.
 */
package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.player.Relation;
import com.fentador.core.model.talk.Message;
import com.noblemaster.lib.text.translate.Translator;

public class CancelEvent extends EntityEvent
{
	/**
	 * Index into the world's entity list, resolved to an Entity in executeEvent.
	 */
	private int recipient;
	
	public int getRecipient()
	{
		return recipient;
	}
	
	public void setRecipient(int recipient)
	{
		this.recipient = recipient;
	}
	
	@Override
	public int getMoves()
	{
		return 25;
	}

	@Override
	public void executeEvent(World world)
	{
		// get objects
		Entity sender = getEntity(world);
		Entity recipient = world.getEntityList().get(this.recipient);
		
		// create message && cancel string
		Message message = new Message();
		message.setRecipient(recipient);
		message.setSender(sender);
		message.setText(Translator.getString("text.CancelDiplomaticRelation[i18n]: The diplomatic relation has been cancelled."));
		message.setTurn(world.getTurn()-1);
		// The message is stored as outgoing for the sender and incoming for the recipient. It is
		// posted before the relation is looked up, so it is sent even when none of the branches
		// below change anything.
		message.getSender().getNoticeList().addOutgoing(message);
		message.getRecipient().getNoticeList().addIncoming(message);
		
		// find & cancel relation
		Relation relation = sender.getDiplomacy().getRelation(recipient); 
		// Each branch writes both diplomacy tables so the two sides keep the same relation and
		// duration.
		if (relation==Relation.ALLIANCE)
		{
			// reduce morale of the diplomat
			if (!world.getSetup().isNoManagement())
			{
				sender.setMorale(sender.getMorale()-8);
			}
			
			// update relation
			sender.getDiplomacy().putRelation(recipient, Relation.CEASE_FIRE);
			sender.getDiplomacy().putDuration(recipient, 4);
			recipient.getDiplomacy().putRelation(sender, Relation.CEASE_FIRE);
			recipient.getDiplomacy().putDuration(sender, 4);
		}
		else if (relation==Relation.AT_PEACE)
		{
			// reduce morale of the diplomat
			if (!world.getSetup().isNoManagement())
			{
				sender.setMorale(sender.getMorale()-2);
			}
			
			// update relation
			sender.getDiplomacy().putRelation(recipient, Relation.CEASE_FIRE);
			sender.getDiplomacy().putDuration(recipient, 2);
			recipient.getDiplomacy().putRelation(sender, Relation.CEASE_FIRE);
			recipient.getDiplomacy().putDuration(sender, 2);
		}
		else if ((relation==Relation.VASSAL_MASTER)||(relation==Relation.VASSAL_SLAVE))
		{
			// reduce morale of the diplomat
			if (!world.getSetup().isNoManagement())
			{
				// The penalty is 3 morale when the recipient is in the sender's VASSAL_MASTER list
				// and 12 otherwise, so morale 50 becomes 47 or 38.
				if (sender.getDiplomacy().getEntitiesForRelation(Relation.VASSAL_MASTER).contains(recipient))
				{
					sender.setMorale(sender.getMorale()-3);
				}
				else
				{
					sender.setMorale(sender.getMorale()-12);
				}
			}
			
			// update relation
			sender.getDiplomacy().putRelation(recipient, Relation.CEASE_FIRE);
			sender.getDiplomacy().putDuration(recipient, 3);
			recipient.getDiplomacy().putRelation(sender, Relation.CEASE_FIRE);
			recipient.getDiplomacy().putDuration(sender, 3);
		}
	}
}
