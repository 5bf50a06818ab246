/*
 * Checks the display helpers on a joined player's scoreboard and on built items: the Board's
 * sidebar lines and scores, a CustomItem's stack and meta, and a CustomSkull's owned head.
 */
package braronia.framework.plugout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import braronia.framework.plugout.ServerTest;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class DisplayTest extends ServerTest
{
	@Test
	public void boardShowsItemsInOrderUntilUndisplayed()
	{
		CraftPlayer alex = server.join("Alex");
		Board board = new Board("info", "Info");
		board.addItem("b");
		board.addItem("c");
		// Index 0 inserts at the front, giving a, b, c, x, so removeItem(3) removes x.
		board.addItem("a", 0);
		board.addItem("x");
		board.removeItem(3);
		board.setTitle("Lobby");
		board.display(alex);
		// Displaying twice to the same player must not add anything.
		board.display(alex);
		board.update();
		// Each line's score counts down to 0 in list order: three lines get 2, 1 and 0.
		assertEquals(Arrays.asList("Lobby", "a 2", "b 1", "c 0"), alex.getScoreboard().getSidebar());

		board.removeAllItems();
		board.update();
		assertEquals(Arrays.asList("Lobby"), alex.getScoreboard().getSidebar());

		// After undisplay, the player's sidebar is gone on the next update.
		board.undisplay(alex);
		board.update();
		assertNull(alex.getScoreboard().getSidebar());
	}

	@Test
	public void customItemBuildsStack()
	{
		// DURABILITY is added twice; level 3 replaces level 1 in a single entry.
		ItemStack item = new CustomItem().setMaterial(Material.DIAMOND_SWORD).setAmount(2).setData(5).setName("Blade").addLore(new String[] { "sharp", "old" }).addEnchantment(Enchantment.DURABILITY, 1).addEnchantment(Enchantment.DURABILITY, 3).createItem();
		ItemMeta meta = item.getItemMeta();
		assertEquals(Material.DIAMOND_SWORD, item.getType());
		assertEquals(2, item.getAmount());
		assertEquals(5, item.getDurability());
		assertEquals("Blade", meta.getDisplayName());
		assertEquals(Arrays.asList("sharp", "old"), meta.getLore());
		assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 3), meta.getEnchants());
		// With no material set, createItem gives null.
		assertNull(new CustomItem().createItem());
	}

	@Test
	public void customSkullBuildsOneOwnedHead()
	{
		CustomSkull skull = new CustomSkull();
		skull.setUsername("Alex");
		ItemStack item = skull.createItem();
		assertEquals(397, item.getType().getId());
		assertEquals(3, item.getDurability());
		assertEquals(1, item.getAmount());
		assertEquals("Alex", ((SkullMeta) item.getItemMeta()).getOwner());
	}
}
