// Stand-in for the Bukkit API's offline player.
package org.bukkit;

public interface OfflinePlayer
{
	String getName();
}
