/*
 * Keeps an entity's notices in the order they were added. Incoming and outgoing notices are stored
 * alike, so only sender and recipient tell them apart.
 */
package com.fentador.core.model.talk;

import java.util.ArrayList;

/** One entity's notices, sent and received, in order. */
public class NoticeList extends ArrayList<Notice> {
	
	public void addIncoming(Notice notice) {
		add(notice);
	}
	
	public void addOutgoing(Notice notice) {
		add(notice);
	}
	
	/**
	 * Returns a new list of the notices stamped with that turn, in list order, or an empty list
	 * when none match.
	 */
	public NoticeList getNoticesForTurn(int turn) {
		NoticeList notices = new NoticeList();
		for (Notice notice : this) {
			if (notice.getTurn() == turn) {
				notices.add(notice);
			}
		}
		return notices;
	}
}
