package braronia.framework.plugout;

import braronia.framework.plugout.util.Config;
import braronia.framework.plugout.util.SQL;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main Component of the Framework
 * Extend this with the plugin main class
 */

public class PlugOut extends JavaPlugin implements Listener
{
	public String pluginName;
	public SQL sql;
	public Config config;
	
	/**
	 * Initialise the PlugOut Plugin
	 * 
	 * @param PluginName
	 */
	public void initPlugOut(String PluginName)
	{
		this.initPlugOut(PluginName, false, false);
	}
	
	/**
	 * Initialise the PlugOut Plugin
	 * 
	 * @param PluginName
	 * @param sqlEnabled Enable Accessing of SQL Databases
	 */
	public void initPlugOut(String PluginName, boolean sqlEnabled)
	{
		this.initPlugOut(PluginName, sqlEnabled, false);
	}
	
	/**
	 * Initialise the PlugOut Plugin
	 * 
	 * @param PluginName
	 * @param sqlEnabled Enable Accessing of SQL Databases
	 * @param eventsEnabled Enable Events
	 */
	public void initPlugOut(String PluginName, boolean sqlEnabled, boolean eventsEnabled)
	{
		this.pluginName = PluginName;
		// Register before building Config and SQL, because both constructors look this plugin up
		// by name through PlugOutManager.
		PlugOutManager.registerPlugOut(this.pluginName, this);
		
		this.config = new Config(this.pluginName);
		
		if (sqlEnabled)
			this.sql = new SQL(PluginName);
		
		// Registers this plugin as its own listener, so event handlers declared in the subclass
		// start receiving events.
		if (eventsEnabled)
			Bukkit.getPluginManager().registerEvents(this, this);
	}
	
}
