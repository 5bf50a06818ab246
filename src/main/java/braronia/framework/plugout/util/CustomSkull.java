package braronia.framework.plugout.util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class CustomSkull
{
	private String username;
	private int amount = 1;
	
	public void setUsername(String username)
	{
		this.username = username;
	}
	
	public void setAmount(int amount)
	{
		this.amount = amount;
	}
	
	public ItemStack createItem()
	{
		// The SkullMeta cast below relies on this stack's meta. amount is 1 unless setAmount was
		// called.
		ItemStack is = new ItemStack(Material.getMaterial(397), this.amount, (short) 3);
		SkullMeta sm = (SkullMeta) is.getItemMeta();
		sm.setOwner(this.username);
		is.setItemMeta(sm);
		
		return is;
	}
}
