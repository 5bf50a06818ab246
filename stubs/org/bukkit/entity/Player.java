// Stand-in for the Bukkit API's player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends OfflinePlayer
{
	Location getLocation();

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
