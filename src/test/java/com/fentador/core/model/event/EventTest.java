/*
 * Tests the cancel, disband, gather and income events on the shared world from WorldTest, with
 * players red and blue and provinces such as north, east and south. Each test sets up relations,
 * morale or setup flags, runs an event's execute on the world, then checks morale, money,
 * population, military, relations and notices. The helpers build events for entity 0, and cancel
 * targets recipient 1.
 */
package com.fentador.core.model.event;

import static org.junit.jupiter.api.Assertions.*;

import com.fentador.core.model.WorldTest;
import com.fentador.core.model.player.Finances;
import com.fentador.core.model.player.Relation;
import com.fentador.core.model.world.Province;

import org.junit.jupiter.api.Test;

/** The events that the turn runs beside the actions. */
class EventTest extends WorldTest {
	
	@Test
	void cancelAlliance() {
		relate(Relation.ALLIANCE, Relation.ALLIANCE);
		cancel();
		// Red's morale starts at 80, so cancelling an alliance costs 8 and leaves a four-turn
		// cease-fire on both sides.
		assertEquals(72, red.getMorale());
		assertCeaseFire(4);
		assertEquals("The diplomatic relation has been cancelled.", blue.getNoticeList().get(0).getText());
		// Both players hold the same notice object, not two copies.
		assertSame(blue.getNoticeList().get(0), red.getNoticeList().get(0));
		assertEquals(1, blue.getNoticeList().get(0).getTurn());
	}
	
	@Test
	void cancelPeaceVassalageAndWar() {
		relate(Relation.AT_PEACE, Relation.AT_PEACE);
		cancel();
		// Each cancel here acts on the morale left by the one before: peace costs 2 (80 to 78),
		// leaving a master costs 3, and releasing a vassal costs 12 and sets no cease-fire.
		assertEquals(78, red.getMorale());
		assertCeaseFire(2);
		// leaving a master
		relate(Relation.VASSAL_MASTER, Relation.VASSAL_SLAVE);
		cancel();
		assertEquals(75, red.getMorale());
		assertCeaseFire(3);
		// releasing a vassal
		relate(Relation.VASSAL_SLAVE, Relation.VASSAL_MASTER);
		cancel();
		assertEquals(63, red.getMorale());
		// no morale changes without management
		world.getSetup().setNoManagement(true);
		relate(Relation.ALLIANCE, Relation.ALLIANCE);
		cancel();
		assertEquals(63, red.getMorale());
		assertCeaseFire(4);
		// at war nothing is cancelled, yet the notice goes out
		relate(Relation.AT_WAR, Relation.AT_WAR);
		cancel();
		assertEquals(Relation.AT_WAR, red.getDiplomacy().getRelation(blue));
		// Notices pile up on the shared list, one per cancel call, so five calls give five
		// notices, including the war case.
		assertEquals(5, blue.getNoticeList().size());
	}
	
	@Test
	void disband() {
		disband(30);
		// From a garrison of 100, the 30 disbanded soldiers go back into the population.
		assertEquals(70, north.getMilitary());
		assertEquals(1030, north.getPopulation());
		// clamped to the garrison
		disband(500);
		// Only the 70 soldiers left can disband, so the population rises from 1030 to 1100.
		assertEquals(0, north.getMilitary());
		assertEquals(1100, north.getPopulation());
	}
	
	@Test
	void gather() {
		GatherEvent event = gather(1000);
		// East and North in range, 500 each: 100 recruits each at morale 80
		assertEquals(200, event.getMilitary(world, east, 1000));
		event.execute(world);
		// East held 50 soldiers before; South lies out of range and keeps its people, and the full
		// 1000 is spent.
		assertEquals(250, east.getMilitary());
		assertEquals(400, east.getPopulation());
		assertEquals(900, north.getPopulation());
		assertEquals(800, south.getPopulation());
		assertEquals(9000, red.getMoney());
	}
	
	@Test
	void gatherMoraleCapAndRange() {
		// Cape is 3 steps from East, Point 4
		Province cape = province("Cape", red, 100, 0, west);
		Province point = province("Point", red, 1000, 0, cape);
		red.setMorale(60);
		north.setPopulation(40);
		GatherEvent event = gather(3000);
		// 1000 each recruits 200, at most the population, times 60 / 80
		assertEquals(150 + 30 + 75, event.getMilitary(world, east, 3000));
		event.execute(world);
		assertEquals(50 + 150 + 30 + 75, east.getMilitary());
		// The population loses the scaled recruit count, not the capped one: 40 minus 30 leaves
		// 10.
		assertEquals(10, north.getPopulation());
		assertEquals(25, cape.getPopulation());
		assertEquals(1000, point.getPopulation());
		assertEquals(7000, red.getMoney());
	}
	
	@Test
	void income() {
		red.setSpendingEconomy(10);
		red.setSpendingMilitary(20);
		IncomeEvent.create(world);
		// tax 1500 * 20 / 100 * 80 / 100; economy 10% of it; military 20% of 150 soldiers
		assertEquals(10000 + 240 - 24 - 30, red.getMoney());
		assertEquals(4000 + 192, blue.getMoney());
		assertEquals(80, red.getMorale());
	}
	
	@Test
	void incomeVassalageMoraleAndTheDead() {
		// Blue is Red's vassal: a fifth of its tax income goes to Red
		relate(Relation.VASSAL_SLAVE, Relation.VASSAL_MASTER);
		IncomeEvent event = new IncomeEvent();
		// A fifth of blue's 192 tax income is 38.4, rounded down to 38.
		assertEquals(38, event.getFinances(world, red).getVassalIncome());
		Finances finances = event.getFinances(world, blue);
		assertEquals(38, finances.getVassalPayment());
		assertEquals(4000 + 192 - 38, finances.getTotal());
		
		// in the red, morale drops with management only
		blue.setMoney(-1000);
		IncomeEvent.create(world);
		assertEquals(-1000 + 192 - 38, blue.getMoney());
		assertEquals(79, blue.getMorale());
		// getFinances alone moves no money, so red gains only from this one run of create.
		assertEquals(10000 + 240 + 38, red.getMoney());
		world.getSetup().setNoManagement(true);
		IncomeEvent.create(world);
		assertEquals(79, blue.getMorale());
		
		// the dead are left alone
		blue.setAlive(false);
		long money = blue.getMoney();
		IncomeEvent.create(world);
		assertEquals(money, blue.getMoney());
	}
	
	private void relate(Relation redToBlue, Relation blueToRed) {
		// Each player keeps its own view of the relation, so both sides are set.
		red.getDiplomacy().putRelation(blue, redToBlue);
		blue.getDiplomacy().putRelation(red, blueToRed);
	}
	
	private void cancel() {
		CancelEvent event = new CancelEvent();
		event.setEntity(0);
		event.setRecipient(1);
		event.execute(world);
	}
	
	private void assertCeaseFire(int duration) {
		assertEquals(Relation.CEASE_FIRE, red.getDiplomacy().getRelation(blue));
		assertEquals(Relation.CEASE_FIRE, blue.getDiplomacy().getRelation(red));
		assertEquals(duration, red.getDiplomacy().getDuration(blue));
		assertEquals(duration, blue.getDiplomacy().getDuration(red));
	}
	
	private void disband(int military) {
		DisbandEvent event = new DisbandEvent();
		event.setEntity(0);
		event.setProvince(0);
		event.setMilitary(military);
		event.execute(world);
	}
	
	/** Into East. */
	private GatherEvent gather(long money) {
		// The event is returned unexecuted so a test can call getMilitary before execute.
		GatherEvent event = new GatherEvent();
		event.setEntity(0);
		event.setProvince(1);
		event.setMoney(money);
		return event;
	}
}
