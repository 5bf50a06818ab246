package braronia.framework.plugout.util;

import braronia.framework.plugout.PlugOut;
import braronia.framework.plugout.PlugOutManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.Configuration;

/**
 * API for saving and getting data from the plugins config.yml
 */

public class Config
{	
	private static char seperatingCharacter = '|';
	private PlugOut plugout;
	
	public Config(String pluginName)
	{
		// The plugin must already be registered under this name, or getPlugOut returns null.
		this.plugout = PlugOutManager.getPlugOut(pluginName);
	}
	
	/**
	 * Wrapper for plugin.getConfig().addDefault()
	 * 
	 * @param key
	 * @param value
	 */
	public void addDefault(String key, Object value)
	{
		Configuration config = this.plugout.getConfig();
		config.addDefault(key, value);
		// copyDefaults makes saveConfig write the default into config.yml instead of keeping it
		// only as a fallback.
		config.options().copyDefaults(true);		
		this.plugout.saveConfig();
	}
	
	/**
	 * Wrapper for plugin.getConfig().set()
	 * 
	 * @param key
	 * @param value
	 */
	public void setEntry(String key, Object value)
	{
		Configuration config = this.plugout.getConfig();
		config.set(key, value);
		
		this.plugout.saveConfig();
	}
	
	/**
	 * Wrapper for plugin.getConfig().get()
	 * 
	 * @param key
	 * @return Object in the config with given key
	 */
	public Object getEntry(String key)
	{
		Configuration config = this.plugout.getConfig();
		return config.get(key);
	}
	
	/**
	 * Wrapper for plugin.saveDefaultConfig()
	 */
	public void saveDefault()
	{
		this.plugout.saveDefaultConfig();
	}
	
	/**
	 * Convert a location to a string
	 * 
	 * @param location
	 * @return String representation of the location
	 */
	public static String locationToString(Location location)
	{
		// A location in world "world" at (1.5, 64.0, -3.0) becomes world|1.5|64.0|-3.0.
		return location.getWorld().getName() + seperatingCharacter + location.getX() + seperatingCharacter + location.getY() + seperatingCharacter + location.getZ();
	}
	
	/**
	 * Convert a string to a location
	 * 
	 * @param key
	 * @return Location from given String
	 */
	public static Location stringToLocation(String key)
	{
		// The separator is escaped because '|' is a regex metacharacter for split.
		String[] split = key.split("\\" + seperatingCharacter);
		
		// Fewer than four parts gives null and extra parts are ignored. An unknown world name
		// gives a Location with a null world.
		if(split.length >= 4)
		{
			return new Location(Bukkit.getWorld(split[0]), Double.parseDouble(split[1]), Double.parseDouble(split[2]), Double.parseDouble(split[3]));
		}
		else
		{
			return null;
		}
	}
}
