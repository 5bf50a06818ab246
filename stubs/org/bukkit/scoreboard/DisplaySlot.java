// Stand-in for the Bukkit API's scoreboard display slots.
package org.bukkit.scoreboard;

public enum DisplaySlot
{
	SIDEBAR
}
