// Stand-in for the Bukkit API's scoreboard objective: one score per entry name.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective
{
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	String displayName;
	DisplaySlot slot;

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot)
	{
		this.slot = slot;
	}

	public Score getScore(OfflinePlayer player)
	{
		return scores.computeIfAbsent(player.getName(), Score::new);
	}
}
