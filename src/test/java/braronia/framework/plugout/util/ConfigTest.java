/*
 * Checks Config against a plugin's config.yml: a default shows after reload, a set entry survives
 * saveDefault and reload, and a location converts to world|x|y|z text and back.
 */
package braronia.framework.plugout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import braronia.framework.plugout.ServerTest;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.Test;

public class ConfigTest extends ServerTest
{
	@Test
	public void entriesAreWrittenToConfigYml() throws Exception
	{
		TestPlugin plugin = enable("Conf", false, false);
		Config config = plugin.config;
		config.addDefault("greeting.text", "hello");
		plugin.reloadConfig();
		assertEquals("hello", config.getEntry("greeting.text"));

		config.setEntry("greeting.text", "hi");
		config.saveDefault();
		plugin.reloadConfig();
		assertEquals("hi", config.getEntry("greeting.text"));

		// With the file gone, saveDefault writes the embedded default again, which has
		// db.sqlite.enabled true and lacks the entry set above.
		new File(plugin.getDataFolder(), "config.yml").delete();
		config.saveDefault();
		plugin.reloadConfig();
		assertEquals(true, config.getEntry("db.sqlite.enabled"));
		assertNull(config.getEntry("greeting.text"));
	}

	@Test
	public void locationsRoundTripAsText()
	{
		String text = Config.locationToString(new Location(Bukkit.getWorld("world"), 1.5, 64, -3));
		assertEquals("world|1.5|64.0|-3.0", text);
		Location location = Config.stringToLocation(text);
		assertSame(Bukkit.getWorld("world"), location.getWorld());
		assertEquals(1.5, location.getX(), 0);
		assertEquals(64.0, location.getY(), 0);
		assertEquals(-3.0, location.getZ(), 0);

		// Fewer than four fields gives null, while an unknown world still gives a location whose
		// world is null.
		assertNull(Config.stringToLocation("world|1|2"));
		assertNull(Config.stringToLocation("nether|1|2|3").getWorld());
	}
}
