package com.fentador.core.model.talk;

import com.fentador.core.model.World;
import com.fentador.core.model.player.Relation;
import com.noblemaster.lib.text.translate.Translator;

/**
 * A diplomatic proposal from its sender to its recipient: the relation the sender proposes to hold
 * toward the recipient.
 */
public class Inquiry extends Notice {
	
	private Relation relation;
	
	public Relation getRelation() {
		return relation;
	}
	
	public void setRelation(Relation relation) {
		this.relation = relation;
	}
	
	/** The text of the answer. */
	public String getText(boolean confirm) {
		return (confirm ? Translator.getString("text.InquiryAccepted[i18n]: Accepted")
				: Translator.getString("text.InquiryRejected[i18n]: Rejected")) + ": " + getText();
	}
	
	public boolean isValid(World world) {
		return getSender().isAlive() && getRecipient().isAlive();
	}
	
	/** Puts the relation on both sides, vassalage seen from each side. */
	public void execute(World world) {
		getSender().getDiplomacy().putRelation(getRecipient(), relation);
		Relation reverse = relation;
		if (relation == Relation.VASSAL_MASTER) {
			reverse = Relation.VASSAL_SLAVE;
		} else if (relation == Relation.VASSAL_SLAVE) {
			reverse = Relation.VASSAL_MASTER;
		}
		getRecipient().getDiplomacy().putRelation(getSender(), reverse);
	}
}
