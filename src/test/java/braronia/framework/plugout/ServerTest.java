/*
 * Before each test, empties the plugins folder and builds a new server whose manager plugin, read
 * from the plugin.yml resource, is enabled; after the test, shuts that server down. Tests create
 * framework plugins with load or enable. load only sets the two flags that TestPlugin's onEnable
 * hands to initPlugOut, and enable also enables the plugin.
 */
package braronia.framework.plugout;

import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server with PlugOut loaded from plugin.yml and enabled, as the server does.
 */
public abstract class ServerTest
{
	protected CraftServer server;
	protected PluginManager plugins;
	protected JavaPlugin manager;

	/**
	 * A plugin built on PlugOut that joins the framework in its onEnable.
	 */
	public static class TestPlugin extends PlugOut
	{
		/**
		 * Read in onEnable, so they count only if set before the plugin is enabled, which load
		 * does.
		 */
		public boolean sqlEnabled, eventsEnabled;
		public final List<PlayerJoinEvent> joins = new ArrayList<PlayerJoinEvent>();

		@Override
		public void onEnable()
		{
			initPlugOut(getName(), sqlEnabled, eventsEnabled);
		}

		@EventHandler
		public void onJoin(PlayerJoinEvent event)
		{
			joins.add(event);
		}
	}

	@Before
	public void startServer() throws Exception
	{
		File folder = new File("plugins");
		// Deletes children before parents, since reverse order puts a path after everything under
		// it, so files left by an earlier test cannot leak in.
		if (folder.exists())
			Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		// The constructor registers the server with Bukkit, so static Bukkit calls in the
		// framework reach this one.
		server = new CraftServer();
		plugins = server.getPluginManager();
		manager = plugins.loadPlugin(getClass().getResourceAsStream("/plugin.yml"));
		plugins.enablePlugin(manager);
	}

	@After
	public void stopServer()
	{
		server.shutdown();
	}

	protected TestPlugin load(String name, boolean sqlEnabled, boolean eventsEnabled) throws Exception
	{
		TestPlugin plugin = plugins.loadPlugin(name, TestPlugin.class);
		plugin.sqlEnabled = sqlEnabled;
		plugin.eventsEnabled = eventsEnabled;
		return plugin;
	}

	protected TestPlugin enable(String name, boolean sqlEnabled, boolean eventsEnabled) throws Exception
	{
		TestPlugin plugin = load(name, sqlEnabled, eventsEnabled);
		plugins.enablePlugin(plugin);
		return plugin;
	}

	protected static void await(Callable<Boolean> condition) throws Exception
	{
		// Polls every 20 ms for up to 10 seconds and fails the test if the condition never holds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
		{
			if (condition.call())
				return;
		}
		fail("condition not met within 10 seconds");
	}
}
