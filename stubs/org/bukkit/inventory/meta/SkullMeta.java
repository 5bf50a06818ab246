// Stand-in for the Bukkit API's skull meta.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta
{
	private String owner;

	public String getOwner()
	{
		return owner;
	}

	public boolean setOwner(String owner)
	{
		this.owner = owner;
		return true;
	}
}
