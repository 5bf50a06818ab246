// Stand-in for the Bukkit API's materials, with their legacy numeric ids.
package org.bukkit;

public enum Material
{
	STONE(1), DIAMOND_SWORD(276), SKULL_ITEM(397);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	public static Material getMaterial(int id)
	{
		for (Material material : values())
		{
			if (material.id == id)
			{
				return material;
			}
		}
		return null;
	}
}
