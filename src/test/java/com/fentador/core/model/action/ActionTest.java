/*
 * Exercises each kind of player action on the shared small world: its validity rules, what execute
 * charges on the player's own world, and what getEvents does to the world it runs on. The tests
 * follow the base class's split. Execute applies only the cost. GetEvents checks validity again
 * and runs the events, which file reports and replies, move soldiers and change owners, money and
 * relations. Actions name entities by index, so one action can also be played on a second, freshly
 * built world.
 */
package com.fentador.core.model.action;

import static org.junit.jupiter.api.Assertions.*;

import com.fentador.core.model.World;
import com.fentador.core.model.WorldTest;
import com.fentador.core.model.event.EventList;
import com.fentador.core.model.event.RulerEvent;
import com.fentador.core.model.player.Account;
import com.fentador.core.model.player.Relation;
import com.fentador.core.model.talk.Inquiry;
import com.fentador.core.model.talk.Message;
import com.fentador.core.model.talk.Notice;
import com.fentador.core.model.world.Espionage;
import com.fentador.core.model.world.Province;
import com.fentador.core.model.world.Sabotage;

import org.junit.jupiter.api.Test;

/** The actions a player queues, checked, charged and carried out by their events. */
class ActionTest extends WorldTest {
	
	@Test
	void espionage() {
		// Wealth espionage costs 400 in the market.
		EspionageAction action = EspionageAction.create(world, red, 0, blue, Espionage.WEALTH);
		assertTrue(action.isValid(world));
		assertEquals(8, action.getMoves());
		// the player's own world is charged at once
		action.execute(world);
		// 10000 - 400 = 9600.
		assertEquals(9600, red.getMoney());
		
		// the turn carries it out on another world, the action naming its entities by index
		World turn = new ActionTest().world;
		EventList events = action.getEvents(turn);
		assertEquals(1, events.size());
		Notice report = turn.getEntityList().get(0).getNoticeList().get(0);
		// Blue has no account, hence unknown. Money is Blue's 4000, and population is South's 800
		// plus West's 400. Production equals population because both economies are 100.
		assertEquals("Espionage Report - WEALTH\nTarget: Blue, unknown\nMoney: 4,000\nPopulation: 1,200\n"
				+ "Production: 1,200\n", report.getText());
		// The world is at turn 2, so the report carries turn 1.
		assertEquals(1, report.getTurn());
		// The events charge the cost on this world too: its Red started at 10000.
		assertEquals(9600, turn.getEntityList().get(0).getMoney());
	}
	
	@Test
	void espionageReports() {
		// With an account set, the report shows the account name instead of unknown.
		blue.setAccount(new Account());
		blue.getAccount().setName("bluey");
		// Military is South's 60 plus West's 0, over Blue's 2 provinces.
		assertEquals("Espionage Report - MILITARY\nTarget: Blue, bluey\nMilitary: 60\nProvinces: 2\n",
				report(Espionage.MILITARY));
		assertEquals("Espionage Report - RULER\nTarget: Blue, bluey\nRuler Province: West\n",
				report(Espionage.RULER));
		// Turn 1 is the turn before the world's turn 2; with no notices the report says so.
		assertEquals("Espionage Report - MESSAGES\nTarget: Blue, bluey\nTurn: 1\n\n"
				+ "The empire did not send or receive any messages during the turn.", report(Espionage.MESSAGES));
		// only the messages of the turn before
		blue.getNoticeList().addOutgoing(message("Hello", 1));
		blue.getNoticeList().addOutgoing(message("Old", 0));
		// The message stamped turn 0 is left out; only Hello, from turn 1, is listed.
		assertEquals("Espionage Report - MESSAGES\nTarget: Blue, bluey\nTurn: 1\n\n"
				+ "Message 1: Blue -> Red\nHello\n--\n", report(Espionage.MESSAGES));
	}
	
	@Test
	void espionageRefusedAndPriced() {
		red.setMoney(1000);
		EspionageAction messages = EspionageAction.create(world, red, 0, blue, Espionage.MESSAGES);
		// Messages espionage costs 1000, and money equal to the cost passes.
		assertTrue(messages.isValid(world));
		red.setMoney(999);
		// 999 is below the cost, so the action is refused.
		assertFalse(messages.isValid(world));
		assertTrue(messages.getEvents(world).isEmpty());
		// Execute on an invalid action charges nothing and files nothing.
		messages.execute(world);
		assertEquals(999, red.getMoney());
		assertTrue(red.getNoticeList().isEmpty());
		world.getSetup().setNoExtendedActions(true);
		// Red's 999 would cover the 300 military price, so only the setup flag refuses it.
		assertFalse(EspionageAction.create(world, red, 0, blue, Espionage.MILITARY).isValid(world));
		
		assertEquals(1500, EspionageAction.getMoney(world, Espionage.RULER));
		// Messages espionage takes 25 moves, against 8 for wealth.
		assertEquals(25, EspionageAction.getMoves(Espionage.MESSAGES));
		assertEquals(Long.MAX_VALUE, EspionageAction.getMinMoney(world, 4));
		// 300 equals the market's military espionage cost.
		assertEquals(300, EspionageAction.getMinMoney(world, 5));
	}
	
	@Test
	void sabotageSteal() {
		SabotageAction action = SabotageAction.create(world, red, 0, blue, Sabotage.STEAL);
		assertTrue(action.isValid(world));
		assertEquals(1, action.getEvents(world).size());
		// Red pays the 2000 steal cost and gains the 1000 taken from Blue's 4000.
		assertEquals(10000 + 1000 - 2000, red.getMoney());
		assertEquals(3000, blue.getMoney());
		// Amounts in both texts use thousands grouping.
		assertEquals("Sabotage Report - STEAL\nTarget: Blue, unknown\nMoney Stolen: 1,000",
				red.getNoticeList().get(0).getText());
		assertEquals("Sabotage Incident - STEAL\nRed has stolen 1,000 gold from us.",
				blue.getNoticeList().get(0).getText());
	}
	
	@Test
	void sabotageRevoltDebtorAndRefusals() {
		SabotageAction.create(world, red, 0, blue, Sabotage.REVOLT).getEvents(world);
		// Blue's morale drops from 80 by 2.
		assertEquals(78, blue.getMorale());
		// 10000 - 1500 revolt cost.
		assertEquals(8500, red.getMoney());
		assertEquals("Sabotage Report - REVOLT\nTarget: Blue, unknown\nMorale Lowered: -2%",
				red.getNoticeList().get(0).getText());
		assertEquals("Sabotage Incident - REVOLT\nRed has provoked a revolt and lowered our morale by 2%.",
				blue.getNoticeList().get(0).getText());
		
		// a debtor loses nothing
		blue.setMoney(-400);
		SabotageAction.create(world, red, 1, blue, Sabotage.STEAL).getEvents(world);
		assertEquals(-400, blue.getMoney());
		// The steal still costs 2000, so 8500 - 2000 = 6500, though nothing is taken from a
		// negative balance.
		assertEquals(6500, red.getMoney());
		
		// strictly more money than the cost, no ally, extended actions on
		SabotageAction steal = SabotageAction.create(world, red, 2, blue, Sabotage.STEAL);
		red.setMoney(2000);
		// Money equal to the 2000 cost is refused here, unlike espionage; 2001 passes.
		assertFalse(steal.isValid(world));
		red.setMoney(2001);
		assertTrue(steal.isValid(world));
		red.getDiplomacy().putRelation(blue, Relation.ALLIANCE);
		// An alliance refuses sabotage. Putting AT_PEACE replaces it before the setup flag is
		// tested.
		assertFalse(steal.isValid(world));
		red.getDiplomacy().putRelation(blue, Relation.AT_PEACE);
		world.getSetup().setNoExtendedActions(true);
		assertFalse(steal.isValid(world));
	}
	
	@Test
	void inquiryConfirmed() {
		// Blue offers to be Red's vassal: Red is its master
		Inquiry inquiry = inquiry(Relation.VASSAL_MASTER);
		// The helper filed the inquiry at index 0 of Red's notices, which is the index the action
		// names.
		assertEquals(1, InquiryAction.create(world, red, 0, inquiry, true).getEvents(world).size());
		// The reply is Blue's first notice, and Red's second, after the inquiry.
		Notice reply = blue.getNoticeList().get(0);
		assertSame(reply, red.getNoticeList().get(1));
		assertEquals("Accepted: Proposal", reply.getText());
		assertSame(red, reply.getSender());
		// Turn 2 on the world, reply stamped 1.
		assertEquals(1, reply.getTurn());
		// Blue proposed holding VASSAL_MASTER toward Red. Confirming puts that on Blue's side and
		// the reverse, VASSAL_SLAVE, on Red's.
		assertEquals(Relation.VASSAL_MASTER, blue.getDiplomacy().getRelation(red));
		assertEquals(Relation.VASSAL_SLAVE, red.getDiplomacy().getRelation(blue));
	}
	
	@Test
	void inquiryRejectedAndInvalid() {
		Inquiry inquiry = inquiry(Relation.ALLIANCE);
		InquiryAction.create(world, red, 0, inquiry, false).getEvents(world);
		assertEquals("Rejected: Proposal", blue.getNoticeList().get(0).getText());
		// A rejection puts no relation, so both sides still read the default AT_WAR.
		assertEquals(Relation.AT_WAR, red.getDiplomacy().getRelation(blue));
		assertEquals(Relation.AT_WAR, blue.getDiplomacy().getRelation(red));
		
		// only a confirmation needs both sides alive
		blue.setAlive(false);
		assertFalse(InquiryAction.create(world, red, 0, inquiry, true).isValid(world));
		assertTrue(InquiryAction.create(world, red, 0, inquiry, false).isValid(world));
	}
	
	@Test
	void moveIntoOwnProvince() {
		MoveAction action = MoveAction.create(world, red, 0, north, east, true, 40);
		assertTrue(action.isValid(world));
		assertEquals(1, action.getEvents(world).size());
		// North 100 - 40 = 60 and East 50 + 40 = 90. The provinces are neighbors, so no shipping
		// is paid, and the ruler follows because East is Red's.
		assertEquals(60, north.getMilitary());
		assertEquals(90, east.getMilitary());
		assertEquals(10000, red.getMoney());
		assertSame(east, red.getRulerPosition());
	}
	
	@Test
	void moveAttacksAndShips() {
		east.setMilitary(200);
		// defenders hold, and the ruler stays home
		MoveAction.create(world, red, 0, east, south, true, 40).getEvents(world);
		// 40 attackers against 60 defenders leave 20. South stays Blue's, so the ruler flag moves
		// nothing.
		assertSame(blue, south.getOwner());
		assertEquals(20, south.getMilitary());
		assertSame(north, red.getRulerPosition());
		// attackers win with the difference left; Blue's ruler in West is safe
		assertEquals(1, MoveAction.create(world, red, 1, east, south, true, 50).getEvents(world).size());
		assertSame(red, south.getOwner());
		// 50 beats the 20 left, so South changes hands with 50 - 20 = 30, and East has 200 - 40 -
		// 50 = 110.
		assertEquals(30, south.getMilitary());
		assertEquals(110, east.getMilitary());
		assertSame(south, red.getRulerPosition());
		// by boat into a neutral province: shipping paid
		MoveAction.create(world, red, 2, north, isle, false, 30).getEvents(world);
		// Isle is not North's neighbor: 30 beat its 10 and leave 20, and shipping costs 30 * 2 =
		// 60.
		assertSame(red, isle.getOwner());
		assertEquals(20, isle.getMilitary());
		assertEquals(10000 - 60, red.getMoney());
	}
	
	@Test
	void moveRefused() {
		red.setMoney(59);
		// Shipping 30 soldiers costs 60, so 59 is refused and 60 passes.
		assertFalse(MoveAction.create(world, red, 0, north, isle, false, 30).isValid(world));
		red.setMoney(60);
		MoveAction boat = MoveAction.create(world, red, 0, north, isle, false, 30);
		assertTrue(boat.isValid(world));
		boat.execute(world);
		// Execute takes the soldiers out of North at once, 100 - 30, and charges the 60 shipping.
		assertEquals(70, north.getMilitary());
		assertEquals(0, red.getMoney());
		
		// Refused: zero soldiers, more than East's 50, a move from Blue's South, and an attack
		// under a cease-fire.
		assertFalse(MoveAction.create(world, red, 0, east, north, false, 0).isValid(world));
		assertFalse(MoveAction.create(world, red, 0, east, north, false, 51).isValid(world));
		assertFalse(MoveAction.create(world, red, 0, south, west, false, 10).isValid(world));
		red.getDiplomacy().putRelation(blue, Relation.CEASE_FIRE);
		assertFalse(MoveAction.create(world, red, 0, east, south, false, 10).isValid(world));
	}
	
	@Test
	void rulerCapturedEntityGone() {
		blue.setRulerPosition(south);
		east.setMilitary(100);
		// 100 attackers beat South's 60, and South holds Blue's ruler, so a ruler event follows
		// the move event.
		EventList events = MoveAction.create(world, red, 0, east, south, false, 100).getEvents(world);
		assertEquals(2, events.size());
		assertTrue(events.get(1) instanceof RulerEvent);
		// too few provinces left: all go to the conqueror
		assertSame(red, south.getOwner());
		assertSame(red, west.getOwner());
		// Only West was left to Blue, and it went to Red, so Blue is no longer alive.
		assertFalse(blue.isAlive());
	}
	
	@Test
	void rulerCapturedProvincesReassigned() {
		blue.setRulerPosition(south);
		isle.setOwner(blue);
		Province cape = province("Cape", blue, 100, 0, null);
		east.setMilitary(100);
		// After South falls, Blue owns West, Isle and Cape in province-list order. The ruler event
		// takes that order from the world, so the last ones listed are the ones reassigned.
		MoveAction.create(world, red, 0, east, south, false, 100).getEvents(world);
		// three left: one kept, the last two go to the conqueror, the ruler to the one kept
		assertSame(blue, west.getOwner());
		assertSame(red, isle.getOwner());
		assertSame(red, cape.getOwner());
		// The ruler moves to the first province kept.
		assertSame(west, blue.getRulerPosition());
		assertTrue(blue.isAlive());
	}
	
	@Test
	void moveCombine() {
		MoveAction first = MoveAction.create(world, red, 0, north, east, false, 30);
		assertTrue(first.combine(world, MoveAction.create(world, red, 1, north, east, true, 20)));
		// Merged: 30 + 20 soldiers, with the ruler flag on.
		assertEquals(50, first.getMilitary());
		assertTrue(first.isRuler());
		// Combining takes the added move's 20 soldiers out of North at once (100 - 20) and clears
		// Red's ruler position.
		assertEquals(80, north.getMilitary());
		assertNull(red.getRulerPosition());
		// 81 would exceed the 80 left in North, and a different target cannot merge.
		assertFalse(first.combine(world, MoveAction.create(world, red, 2, north, east, false, 81)));
		assertFalse(first.combine(world, MoveAction.create(world, red, 2, north, isle, false, 10)));
	}
	
	@Test
	void purchase() {
		world.getSetup().setTransactions(true);
		PurchaseAction action = PurchaseAction.create(world, red, 0, isle);
		assertTrue(action.isValid(world));
		// The purchase yields one event, which charges the price and hands Isle to Red.
		assertEquals(1, action.getEvents(world).size());
		// (200 * 50 / 100 + 10) * 10
		assertEquals(10000 - 1100, red.getMoney());
		assertSame(red, isle.getOwner());
	}
	
	@Test
	void purchaseRefused() {
		PurchaseAction action = PurchaseAction.create(world, red, 0, isle);
		// Refused while transactions are off, then at 1099, one below the 1100 price.
		assertFalse(action.isValid(world));
		world.getSetup().setTransactions(true);
		red.setMoney(1099);
		assertFalse(action.isValid(world));
		red.setMoney(1100);
		// Exactly 1100 passes, and execute charges all of it.
		action.execute(world);
		assertEquals(0, red.getMoney());
	}
	
	@Test
	void support() {
		world.getSetup().setTransactions(true);
		assertEquals(1, SupportAction.create(world, red, 0, blue, 500).getEvents(world).size());
		assertEquals(9500, red.getMoney());
		// 500 moves from Red to Blue.
		assertEquals(4500, blue.getMoney());
		Notice message = blue.getNoticeList().get(0);
		// The sender and the recipient hold the same message object.
		assertSame(message, red.getNoticeList().get(0));
		assertEquals("Monetary support sent: 500", message.getText());
		assertEquals(1, message.getTurn());
	}
	
	@Test
	void supportRefused() {
		red.setMoney(50000);
		// Refused with transactions off, even with 50000.
		assertFalse(SupportAction.create(world, red, 0, blue, 500).isValid(world));
		world.getSetup().setTransactions(true);
		assertFalse(SupportAction.create(world, red, 0, blue, -1).isValid(world));
		// Negative amounts and 40001 are refused at 50000 money, while 40000 passes.
		assertFalse(SupportAction.create(world, red, 0, blue, 40001).isValid(world));
		SupportAction most = SupportAction.create(world, red, 0, blue, 40000);
		assertTrue(most.isValid(world));
		most.execute(world);
		// Execute charges 50000 - 40000 = 10000.
		assertEquals(10000, red.getMoney());
		// On the player's own world the message carries the current turn, 2.
		assertEquals(2, red.getNoticeList().get(0).getTurn());
		// With 10000 left, 10001 is refused.
		assertFalse(SupportAction.create(world, red, 0, blue, 10001).isValid(world));
	}
	
	@Test
	void combine() {
		// the same objective and type, or the same province; support and inquiries never
		EspionageAction wealth = EspionageAction.create(world, red, 0, blue, Espionage.WEALTH);
		assertTrue(wealth.combine(world, EspionageAction.create(world, red, 1, blue, Espionage.WEALTH)));
		assertFalse(wealth.combine(world, EspionageAction.create(world, red, 1, blue, Espionage.RULER)));
		SabotageAction steal = SabotageAction.create(world, red, 0, blue, Sabotage.STEAL);
		assertTrue(steal.combine(world, SabotageAction.create(world, red, 1, blue, Sabotage.STEAL)));
		assertFalse(steal.combine(world, SabotageAction.create(world, red, 1, blue, Sabotage.REVOLT)));
		PurchaseAction purchase = PurchaseAction.create(world, red, 0, isle);
		assertTrue(purchase.combine(world, PurchaseAction.create(world, red, 1, isle)));
		assertFalse(purchase.combine(world, PurchaseAction.create(world, red, 1, south)));
		// Actions of different classes do not merge.
		assertFalse(wealth.combine(world, steal));
		SupportAction support = SupportAction.create(world, red, 0, blue, 5);
		assertFalse(support.combine(world, SupportAction.create(world, red, 1, blue, 5)));
	}
	
	/**
	 * Runs one espionage of the type and returns the newest notice in Red's list, which is the
	 * report.
	 */
	private String report(Espionage espionage) {
		EspionageAction.create(world, red, 0, blue, espionage).getEvents(world);
		return red.getNoticeList().get(red.getNoticeList().size() - 1).getText();
	}
	
	/**
	 * Builds a message from Blue to Red stamped with the turn; callers file it themselves.
	 */
	private Message message(String text, int turn) {
		Message message = new Message();
		message.setSender(blue);
		message.setRecipient(red);
		message.setText(text);
		message.setTurn(turn);
		return message;
	}
	
	/** An inquiry from Blue to Red, filed in Red's notices. */
	private Inquiry inquiry(Relation relation) {
		Inquiry inquiry = new Inquiry();
		inquiry.setSender(blue);
		inquiry.setRecipient(red);
		inquiry.setText("Proposal");
		inquiry.setRelation(relation);
		red.getNoticeList().addIncoming(inquiry);
		return inquiry;
	}
}
