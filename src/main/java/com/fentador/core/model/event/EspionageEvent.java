/*
 * Builds a spy report on a target entity and delivers it to the spying entity as a message to
 * itself, charging the money cost given by EspionageAction. The espionage kind picks the report.
 * WEALTH lists money, population and production; MILITARY lists military and the province count;
 * MESSAGES copies the target's notices for the turn before the current one; RULER names the
 * ruler's province. Text is assembled from Translator strings and Texter formatting. An unknown
 * kind is logged and its error line becomes the report, and the cost is still charged.
 */
package com.fentador.core.model.event;

import com.fentador.core.control.Texter;
import com.fentador.core.model.World;
import com.fentador.core.model.action.EspionageAction;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.talk.Message;
import com.fentador.core.model.talk.Notice;
import com.fentador.core.model.talk.NoticeList;
import com.fentador.core.model.world.Espionage;
import com.noblemaster.lib.text.translate.Translator;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EspionageEvent extends EntityEvent
{
	private static Logger logger = Logger.getLogger("com.fentador.core");
	
	/**
	 * Chosen report kind; it also decides the move count and the money cost through
	 * EspionageAction.
	 */
	private Espionage espionage;
	/**
	 * Index into the world's entity list for the target, resolved by getObjective(World).
	 */
	private int objective;
	
	public int getObjective()
	{
		return objective;
	}

	public void setObjective(int objective)
	{
		this.objective = objective;
	}

	public Espionage getEspionage()
	{
		return espionage;
	}
	
	public void setEspionage(Espionage espionage)
	{
		this.espionage = espionage;
	}

	public Entity getObjective(World world)
	{
		return world.getEntityList().get(objective);
	}
	
	@Override
	protected int getMoves()
	{
		return EspionageAction.getMoves(espionage);
	}

	@Override
	protected void executeEvent(World world)
	{
		// get objects
		Entity objective = getObjective(world);
		Entity entity = getEntity(world); // source
		
		// create report text
		String empire = objective.getName();
		// Falls back to "unknown" when the target has no account attached.
		String ruler = "unknown";
		if (objective.getAccount()!=null)
		{
			ruler = objective.getAccount().getName();
		}
		
		String reportText;
		if (espionage==Espionage.WEALTH)
		{
			long money = objective.getMoney();
			long population = world.getPopulation(objective);
			long production = world.getProduction(objective);		
			reportText = Translator.getString("text.EspionageReportWealth[i18n]: Espionage Report - WEALTH")+"\n"+
					Translator.getString("label.Target[i18n]: Target")+": "+empire+", "+ruler+"\n"+
					Translator.getString("label.Money[i18n]: Money")+": "+Texter.moneyText(money)+"\n"+
					Translator.getString("label.Population[i18n]: Population")+": "+Texter.populationText(population)+"\n"+
					Translator.getString("label.Production[i18n]: Production")+": "+Texter.productionText(production)+"\n";
		}
		else if (espionage==Espionage.MILITARY)
		{
			long military = world.getMilitary(objective);
			int provinces = world.getProvinces(objective).size();			
			reportText = Translator.getString("text.EspionageReportMilitary[i18n]: Espionage Report - MILITARY")+"\n"+
					Translator.getString("label.Target[i18n]: Target")+": "+empire+", "+ruler+"\n"+
					Translator.getString("label.Military[i18n]: Military")+": "+Texter.militaryText(military)+"\n"+
					Translator.getString("label.Provinces[i18n]: Provinces")+": "+Texter.provincesText(provinces)+"\n";
		}
		else if (espionage==Espionage.MESSAGES)
		{
			reportText = Translator.getString("text.EspionageReportMESSAGES[i18n]: Espionage Report - MESSAGES")+"\n"+
					Translator.getString("label.Target[i18n]: Target")+": "+empire+", "+ruler+"\n"+
					Translator.getString("label.Turn[i18n]: Turn")+": "+(world.getTurn()-1)+"\n"+
					"\n";
			// get messages for turn
			NoticeList messages = objective.getNoticeList().getNoticesForTurn(world.getTurn()-1);
			// Notices are read for world.getTurn()-1, the same turn number the report itself is
			// stamped with below. Each notice is listed with a 1-based number, the sender and
			// recipient names and its text, separated by "--" lines.
			if (messages.size()==0)
			{
				reportText += Translator.getString("label.NoMessagesSentOrReceived[i18n]: The empire did not send or receive any messages during the turn.");
			}
			else
			{
				for (int i=0; i<messages.size(); i++)
				{
					Notice message = messages.get(i);
					Entity sender = message.getSender();
					Entity recipient = message.getRecipient();
					reportText += Translator.getString("label.Message[i18n]: Message")+" "+(i+1)+": "+sender.getName()+" -> "+recipient.getName()+
							"\n"+message.getText()+
							"\n--\n";					
				}
			}
		}
		else if (espionage==Espionage.RULER)
		{
			// A target without a ruler position shows "unknown" as the province.
			String rulerProvince = objective.getRulerPosition()!=null ? objective.getRulerPosition().getName() : "unknown";
			reportText = Translator.getString("text.EspionageReportRuler[i18n]: Espionage Report - RULER")+"\n"+
					Translator.getString("label.Target[i18n]: Target")+": "+empire+", "+ruler+"\n"+
					Translator.getString("label.RulerProvince[i18n]: Ruler Province")+": "+rulerProvince+"\n";
		}
		else
		{
			// After logging, execution still reaches the money charge below, so the unimplemented
			// case also costs money.
			logger.log(Level.SEVERE, "Espionage type not implemented: "+espionage);
			reportText = "ERROR: Espionage type not implemented: "+espionage;
		}
		
		// update money
		entity.setMoney(entity.getMoney()-EspionageAction.getMoney(world, espionage));
		
		// send report to ourselves
		Message message = new Message();
		message.setRecipient(entity);
		message.setSender(entity);
		message.setText(reportText);
		message.setTurn(world.getTurn()-1);
		// Only addIncoming is called, so the report appears once in the spy's own list and not as
		// outgoing.
		entity.getNoticeList().addIncoming(message);
	}
}
