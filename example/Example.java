/*
 * Builds a four-province world for two entities, then plays a spy action and an attack on it, runs
 * income and prints the results. The entity and province helpers add each new object to the
 * world's lists as they build it. The province helper also links a new province with the one
 * given, both ways, so calling it in order yields a chain. Actions take effect through getEvents,
 * which checks validity first and then creates their events against the same world that is printed
 * afterwards.
 */
import com.fentador.core.control.Credits;
import com.fentador.core.model.World;
import com.fentador.core.model.action.EspionageAction;
import com.fentador.core.model.action.MoveAction;
import com.fentador.core.model.event.IncomeEvent;
import com.fentador.core.model.player.Entity;
import com.fentador.core.model.world.Espionage;
import com.fentador.core.model.world.Province;

/** Builds a small world and plays a few actions on it. */
public class Example {

	public static void main(String[] args) {
		World world = new World();
		world.getSetup().setTransactions(true);
		Entity red = entity(world, "Red", 5000);
		Entity blue = entity(world, "Blue", 3000);
		// four provinces in a row, each a neighbor of the one before
		Province north = province(world, "North", red, 800, 300, null);
		Province east = province(world, "East", red, 500, 200, north);
		Province south = province(world, "South", blue, 600, 100, east);
		province(world, "West", blue, 400, 0, south);
		red.setRulerPosition(north);
		blue.setRulerPosition(south);

		// Red spies on Blue and reads the report filed in its notices
		EspionageAction.create(world, red, 0, blue, Espionage.WEALTH).getEvents(world);
		// Red's notice list is empty until the espionage files its report, so the report is at
		// index 0.
		System.out.println(red.getNoticeList().get(0).getText());

		// Red attacks Blue's ruler province from East
		MoveAction.create(world, red, 1, east, south, false, 150).getEvents(world);
		// East (Red, 200) neighbors South (Blue, 100), so by the move rule 150 attackers beat 100
		// defenders and South should pass to Red with 150 - 100 = 50 soldiers. Blue's ruler stands
		// in South, so the tests on ruler capture lead one to expect Blue's last province to
		// follow and Blue to print as not alive.
		for (Province province : world.getProvinceList()) {
			Entity owner = province.getOwner();
			System.out.println(province.getName() + ": " + (owner == null ? "neutral" : owner.getName())
					+ ", " + province.getMilitary() + " soldiers");
		}
		System.out.println("Blue alive: " + blue.isAlive());

		IncomeEvent.create(world);
		System.out.println("Red's money after income: " + red.getMoney());
		System.out.println(Credits.getCopyright());
	}

	/**
	 * Adds the entity to the world's entity list, so the call order fixes the index that actions
	 * and events use to name it: Red is 0 and Blue 1. Every entity built here starts at morale 80
	 * and tax rate 25.
	 */
	private static Entity entity(World world, String name, long money) {
		Entity entity = new Entity();
		entity.setName(name);
		entity.setMoney(money);
		entity.setMorale(80);
		entity.setTaxRate(25);
		world.getEntityList().add(entity);
		return entity;
	}

	/**
	 * Adds the province with economy 100 to the world's province list. A non-null neighbor is
	 * linked in both lists, since a move tests the source's own list to decide whether it needs a
	 * boat; null leaves the province with no neighbors.
	 */
	private static Province province(World world, String name, Entity owner, int population,
			int military, Province neighbor) {
		Province province = new Province();
		province.setName(name);
		province.setOwner(owner);
		province.setPopulation(population);
		province.setEconomy(100);
		province.setMilitary(military);
		if (neighbor != null) {
			province.getNeighbors().add(neighbor);
			neighbor.getNeighbors().add(province);
		}
		world.getProvinceList().add(province);
		return province;
	}
}
