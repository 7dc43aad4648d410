/*
 * Carries out a sabotage against a target entity, reports it to both sides and charges the
 * saboteur the cost given by SabotageAction. STEAL moves a quarter of the target's money to the
 * saboteur, and REVOLT lowers the target's morale by 2. In both cases the saboteur stores an
 * outgoing report in its own notices and the target gets an incoming incident notice. In each
 * message the sender and recipient are the same entity. An unknown kind is only logged, but the
 * cost is still charged.
 */
package com.fentador.core.model.event;

import com.fentador.core.control.Texter;
import com.fentador.core.model.World;
import com.fentador.core.model.action.SabotageAction;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.talk.Message;
import com.fentador.core.model.world.Sabotage;
import com.noblemaster.lib.text.translate.Translator;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SabotageEvent extends EntityEvent
{
	private static Logger logger = Logger.getLogger("com.fentador.core");
	
	private int objective;
	/**
	 * Chosen sabotage kind; it also decides the move count and the money cost through
	 * SabotageAction.
	 */
	private Sabotage sabotage;
	
	public int getObjective()
	{
		return objective;
	}

	public void setObjective(int objective)
	{
		this.objective = objective;
	}

	public Sabotage getSabotage()
	{
		return sabotage;
	}
	
	public void setSabotage(Sabotage sabotage)
	{
		this.sabotage = sabotage;
	}

	public Entity getObjective(World world)
	{
		return world.getEntityList().get(objective);
	}
	
	@Override
	protected int getMoves()
	{
		return SabotageAction.getMoves(sabotage);
	}

	@Override
	protected void executeEvent(World world)
	{
		// get objects
		Entity entity = getEntity(world);
		Entity objective = getObjective(world);
		
		// create report text
		String empire = objective.getName();
		String ruler = "unknown";
		if (objective.getAccount()!=null)
		{
			ruler = objective.getAccount().getName();
		}
		
		// execute sabotage
		if (sabotage==Sabotage.STEAL)
		{
			// update both money
			long steal = objective.getMoney()/4;
			// A target in debt loses nothing: -400 gives -100, which is clamped to 0, while 1000
			// gives 250.
			if (steal<0) steal = 0;
			objective.setMoney(objective.getMoney()-steal);
			entity.setMoney(entity.getMoney()+steal);

			// to entity
			Message message1 = new Message();
			message1.setRecipient(entity);
			message1.setSender(entity);
			message1.setText(Translator.getString("text.SabotageReportSteal[i18n]: Sabotage Report - STEAL")+"\n"+
					Translator.getString("label.Target[i18n]: Target")+": "+empire+", "+ruler+"\n"+
					Translator.getString("label.MoneyStolen[i18n]: Money Stolen")+": "+Texter.moneyText(steal));
			message1.setTurn(world.getTurn()-1);
			// The report is kept on the saboteur's side as outgoing, while the target's notice is
			// added as incoming.
			entity.getNoticeList().addOutgoing(message1);

			// to objective
			Message message2 = new Message();
			message2.setRecipient(objective);
			message2.setSender(objective);
			// The incident text fills the saboteur's name and the stolen amount into Translator
			// placeholders.
			message2.setText(Translator.getString("text.SabotageIncidentSteal[i18n]: Sabotage Incident - STEAL")+"\n"+
					Translator.getString("text.EmpireXStoleY[i18n]: {0} has stolen {1} gold from us.", entity.getName(), steal));
			message2.setTurn(world.getTurn()-1);
			objective.getNoticeList().addIncoming(message2);
		}
		else if (sabotage==Sabotage.REVOLT)
		{
			// change morale
			int moraleReduction = 2;
			// The same fixed reduction of 2 is printed with a percent sign in both messages.
			int morale = objective.getMorale()-moraleReduction;			
			objective.setMorale(morale);

			// send message to entity
			Message message1 = new Message();
			message1.setRecipient(entity);
			message1.setSender(entity);
			message1.setText(Translator.getString("text.SabotageReportRevolt[i18n]: Sabotage Report - REVOLT")+"\n"+
					Translator.getString("label.Target[i18n]: Target")+": "+empire+", "+ruler+"\n"+
					Translator.getString("label.MoraleLowered[i18n]: Morale Lowered")+": -"+moraleReduction+"%");
			message1.setTurn(world.getTurn()-1);
			entity.getNoticeList().addOutgoing(message1);

			// send message to objective
			Message message2 = new Message();
			message2.setRecipient(objective);
			message2.setSender(objective);
			message2.setText(Translator.getString("text.SabotageIncidentRevolt[i18n]: Sabotage Incident - REVOLT")+"\n"+
					Translator.getString("text.EmpireXRevolt[i18n]: {0} has provoked a revolt and lowered our morale by {1}%.", entity.getName(), moraleReduction));
			message2.setTurn(world.getTurn()-1);
			objective.getNoticeList().addIncoming(message2);
		}
		else
		{
			// Execution still reaches the money charge below, so an unknown kind costs money too.
			logger.log(Level.SEVERE, "Sabotage type not implemented: "+sabotage);
		}
		
		// update money
		entity.setMoney(entity.getMoney()-SabotageAction.getMoney(world, sabotage));
	}
}
