// Stand-in for the Bukkit API's server interface.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server
{
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	World getWorld(String name);

	ScoreboardManager getScoreboardManager();
}
