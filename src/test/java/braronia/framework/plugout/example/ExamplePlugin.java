/*
 * Joins the framework as Example with SQL and events on, and creates a joins table. On each join
 * it stores the player's location in the config, adds a row to that table, builds a sidebar and
 * two items, and sends action bar text. It also runs a sidebar countdown whose end releases done
 * for ExampleServer.
 */
package braronia.framework.plugout.example;

import braronia.framework.plugout.PlugOut;
import braronia.framework.plugout.util.Board;
import braronia.framework.plugout.util.Config;
import braronia.framework.plugout.util.CustomItem;
import braronia.framework.plugout.util.CustomSkull;
import braronia.framework.plugout.util.Packet;
import braronia.framework.plugout.util.SimpleTimer;
import braronia.framework.plugout.util.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Example plugin built on PlugOut: greets each player who joins
 */
public class ExamplePlugin extends PlugOut
{
	/**
	 * The items made for joining players
	 */
	public final List<ItemStack> items = new ArrayList<ItemStack>();
	/**
	 * Counted down when a player's countdown is over
	 */
	public final CountDownLatch done = new CountDownLatch(1);

	@Override
	public void onEnable()
	{
		// The embedded config.yml turns SQLite on.
		saveDefaultConfig();
		// initPlugOut sets the sql and config fields, so it must come before the createTable call
		// below.
		initPlugOut("Example", true, true);
		sql.createTable("joins", true, "joined TIMESTAMP");
	}

	/**
	 * Greets the player with a sidebar, items, action bar messages and a countdown
	 * 
	 * @param event
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		config.setEntry("players." + player.getName() + ".location", Config.locationToString(player.getLocation()));
		sql.update("INSERT INTO `" + sql.getTableName("joins") + "` VALUES (CURRENT_TIMESTAMP)");

		Board board = new Board("welcome", "Welcome");
		board.addItem("Hello " + player.getName());
		board.addItem("Starting soon");
		board.display(player);
		board.update();

		items.add(new CustomItem().setMaterial(Material.DIAMOND_SWORD).setName("Starter Sword").addLore("Given on join").addEnchantment(Enchantment.DURABILITY, 3).createItem());
		CustomSkull skull = new CustomSkull();
		skull.setUsername(player.getName());
		items.add(skull.createItem());

		Packet.sendActionBar(player, "Welcome, " + player.getName());
		new SimpleTimer(pluginName, 5, () -> {
			Packet.sendActionBar(player, "Get ready");
			return null;
		});
		// An AtomicInteger because the lambda can only capture effectively final locals;
		// getAndDecrement yields 3, 2 and 1 on the three ticks.
		AtomicInteger seconds = new AtomicInteger(3);
		// The third argument is the tick count: SchedulingTest's Timer with 3 runs its first
		// callback three times, then its second once.
		new Timer(pluginName, 20, 3, () -> {
			// Index 1 is the line after "Hello <name>", so each count replaces "Starting soon" or
			// the previous count.
			board.removeItem(1);
			board.addItem("Starting in " + seconds.getAndDecrement());
			board.update();
			return null;
		}, () -> {
			board.removeItem(1);
			board.addItem("Go!");
			board.update();
			done.countDown();
			return null;
		});
	}
}
