// Stand-in for the Bukkit API's item meta: display name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta
{
	private final Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
	private String displayName;
	private List<String> lore;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public List<String> getLore()
	{
		return lore;
	}

	public void setLore(List<String> lore)
	{
		this.lore = lore;
	}

	public Map<Enchantment, Integer> getEnchants()
	{
		return enchants;
	}

	/**
	 * Ignores ignoreLevelRestriction; Bukkit rejects out-of-range levels when it is false.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction)
	{
		return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
	}
}
