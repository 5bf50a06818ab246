// Stand-in for the Minecraft server: one world named "world", players joining, and its plugin manager, scheduler and scoreboards.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final World world = () -> "world";

	public CraftServer()
	{
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public World getWorld(String name)
	{
		return world.getName().equals(name) ? world : null;
	}

	public ScoreboardManager getScoreboardManager()
	{
		return scoreboardManager;
	}

	public CraftPlayer join(String name)
	{
		CraftPlayer player = new CraftPlayer(name, new Location(world, 0.5, 64, 0.5), scoreboardManager.getMainScoreboard());
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * Here this only calls the scheduler's shutdown; plugins stay enabled, unlike a real server
	 * stop, which disables them.
	 */
	public void shutdown()
	{
		scheduler.shutdown();
	}
}
