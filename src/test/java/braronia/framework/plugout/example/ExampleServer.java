/*
 * Drives ExamplePlugin by hand in the same order ServerTest uses. The manager from plugin.yml is
 * enabled first, then the example, then Alex joins. The output is printed once the countdown's
 * latch is released or the wait runs out.
 */
package braronia.framework.plugout.example;

import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;

/**
 * Plays the server for the example: loads PlugOut and the example plugin, lets a player join and prints what they see
 */
public class ExampleServer
{
	/**
	 * Runs the example
	 * 
	 * @param args unused
	 * @throws Exception when a plugin cannot be loaded
	 */
	public static void main(String[] args) throws Exception
	{
		CraftServer server = new CraftServer();
		PluginManager plugins = server.getPluginManager();
		plugins.enablePlugin(plugins.loadPlugin(ExampleServer.class.getResourceAsStream("/plugin.yml")));
		ExamplePlugin example = plugins.loadPlugin("Example", ExamplePlugin.class);
		plugins.enablePlugin(example);

		CraftPlayer player = server.join("Alex");
		// The result of await is not checked, so after 10 seconds the output is printed whether or
		// not the countdown ended.
		example.done.await(10, TimeUnit.SECONDS);

		System.out.println("Sidebar: " + player.getScoreboard().getSidebar());
		// sent holds every packet passed to the player's connection; here those are the welcome
		// and "Get ready" action bar messages, both chat packets.
		for (Packet packet : player.getHandle().playerConnection.sent)
		{
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			System.out.println("Chat at position " + chat.position + ": " + ((ChatComponentText) chat.component).text);
		}
		for (ItemStack item : example.items)
		{
			ItemMeta meta = item.getItemMeta();
			// Only the skull's meta is a SkullMeta, so only that line shows an owner.
			String owner = meta instanceof SkullMeta ? " owner " + ((SkullMeta) meta).getOwner() : "";
			System.out.println("Item: " + item.getAmount() + " x " + item.getType() + ":" + item.getDurability() + " " + meta.getDisplayName() + " " + meta.getLore() + " " + meta.getEnchants() + owner);
		}
		System.out.println("Config players.Alex.location: " + example.config.getEntry("players.Alex.location"));
		ResultSet rows = example.sql.query("SELECT joined FROM `" + example.sql.getTableName("joins") + "`");
		while (rows.next())
			System.out.println("Row: joined " + rows.getString(1));
		server.shutdown();
	}
}
