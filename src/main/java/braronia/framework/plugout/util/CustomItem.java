package braronia.framework.plugout.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * API for creating custom ItemStacks
 */

public class CustomItem
{
	private Material material;
	/**
	 * If the setters are never called, the stack gets amount 1 and data 0.
	 */
	private int amount = 1;
	private String name;
	private int data = 0;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants;
	
	public CustomItem()
	{
		this.lore = new ArrayList<String>();
		this.enchants = new HashMap<Enchantment, Integer>();
	}
	
	/**
	 * Set the material of the new ItemStack
	 * 
	 * @param material
	 * @return CustomItem
	 */
	public CustomItem setMaterial(Material material)
	{
		this.material = material;
		
		return this;
	}
	
	/**
	 * Set the amount of the new ItemStack
	 * 
	 * @param amount
	 * @return CustomItem
	 */
	public CustomItem setAmount(int amount)
	{
		this.amount = amount;
		
		return this;
	}
	
	/**
	 * Set the name of the new ItemStack
	 * 
	 * @param name
	 * @return CustomItem
	 */
	public CustomItem setName(String name)
	{
		this.name = name;
		
		return this;
	}
	
	/**
	 * Set the data value of the new ItemStack
	 * 
	 * @param data
	 * @return CustomItem
	 */
	public CustomItem setData(int data)
	{
		this.data = data;
		
		return this;
	}
	
	/**
	 * Add a string to the lore of the new ItemStack
	 * 
	 * @param lore
	 * @return CustomItem
	 */
	public CustomItem addLore(String lore)
	{
		this.lore.add(lore);
		
		return this;
	}
	
	/**
	 * Add a lore with more lines to the new ItemStack
	 * 
	 * @param lore
	 * @return CustomItem
	 */
	public CustomItem addLore(String[] lore)
	{
		this.lore.addAll(Arrays.asList(lore));
		
		return this;
	}
	
	/**
	 * Add an Enchantment to the new ItemStack
	 * 
	 * @param enchant
	 * @param level
	 * @return CustomItem
	 */
	public CustomItem addEnchantment(Enchantment enchant, int level)
	{
		// A later call for the same enchantment replaces the earlier level.
		this.enchants.remove(enchant);
		this.enchants.put(enchant, level);
		
		return this;
	}
	
	/**
	 * Create the new custom ItemStack
	 * You should set a material since the default material is null
	 * 
	 * @return ItemStack
	 */
	public ItemStack createItem()
	{
		// No stack is built without a material, so callers must handle null.
		if(this.material == null)
		{
			return null;
		}
		
		// data is cast to short, so values outside -32768..32767 wrap around.
		ItemStack is = new ItemStack(this.material, this.amount, (short)this.data);
        ItemMeta im = is.getItemMeta();
        
        // Only the empty string skips this. A name that was never set is null and is passed
        // through.
        if (!"".equals(this.name))
        	im.setDisplayName(this.name);
        im.setLore(this.lore);

        for(Map.Entry<Enchantment, Integer> e : this.enchants.entrySet())
            im.addEnchant(e.getKey(), e.getValue(), true);
		
        is.setItemMeta(im);
        return is;
	}
}
