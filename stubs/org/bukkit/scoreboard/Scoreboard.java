// Stand-in for the Bukkit API's scoreboard; getSidebar reads what a player shown this board sees.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard
{
	private final List<Objective> objectives = new ArrayList<Objective>();

	/**
	 * The name and criteria are ignored here, while Bukkit throws IllegalArgumentException for a
	 * name that is already registered.
	 */
	public Objective registerNewObjective(String name, String criteria)
	{
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public List<String> getSidebar()
	{
		for (Objective objective : objectives)
		{
			if (objective.slot == DisplaySlot.SIDEBAR)
			{
				List<String> lines = new ArrayList<String>();
				lines.add(objective.displayName);
				objective.scores.values().stream().sorted((a, b) -> b.score - a.score).forEach(score -> lines.add(score.entry + " " + score.score));
				return lines;
			}
		}
		return null;
	}
}
