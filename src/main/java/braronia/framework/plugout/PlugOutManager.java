/*
 * Keeps a static registry from plugin name to PlugOut, created in onEnable, so onEnable must run
 * before any registration or lookup. The first registration wins.
 */
package braronia.framework.plugout;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Manages the connection between plugout plugins and the main plugin class
 */

public class PlugOutManager extends JavaPlugin
{
	private static Map<String, PlugOut> plugouts;
	
	public void onEnable()
	{
		plugouts = new HashMap<String, PlugOut>();
	}
	
	public static void registerPlugOut(String name, PlugOut plugout)
	{
		// A repeated name or an already registered instance is ignored silently, leaving the
		// earlier entry in place.
		if (plugouts.containsKey(name) || plugouts.containsValue(plugout))
		{
			return;
		}
		
		plugouts.put(name, plugout);
	}
	
	public static PlugOut getPlugOut(String name)
	{
		return plugouts.get(name);
	}
	
}
