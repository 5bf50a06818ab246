// Stand-in for the server's player, holding its internal handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player
{
	private final EntityPlayer handle = new EntityPlayer();
	private final String name;
	private final Location location;
	private Scoreboard scoreboard;

	public CraftPlayer(String name, Location location, Scoreboard scoreboard)
	{
		this.name = name;
		this.location = location;
		this.scoreboard = scoreboard;
	}

	public EntityPlayer getHandle()
	{
		return handle;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Returns the same Location each call here, where CraftBukkit builds a new one.
	 */
	public Location getLocation()
	{
		return location;
	}

	public Scoreboard getScoreboard()
	{
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard)
	{
		if (scoreboard == null)
			throw new IllegalArgumentException("Scoreboard cannot be null");
		this.scoreboard = scoreboard;
	}
}
