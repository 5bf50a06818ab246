/*
 * Wraps optional MySQL and SQLite backends chosen by the db.* keys in the owning PlugOut's config.
 * The constructor finds that plugin through PlugOutManager, so it must already be registered.
 * connect opens any closed connection and runs before every query and update. Queries run on the
 * calling thread and return one backend's result; updates run asynchronously against every enabled
 * backend. Failures are logged, not thrown.
 */
package braronia.framework.plugout.util;

import braronia.framework.plugout.PlugOut;
import braronia.framework.plugout.PlugOutManager;

import com.huskehhh.mysql.mysql.MySQL;
import com.huskehhh.mysql.sqlite.SQLite;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;

/**
 * Handling Connection to a SQL database
 */

public class SQL
{
	private MySQL mysql;
	private SQLite sqlite;
	private PlugOut plugout;
	
	public SQL(String pluginName)
	{
		
		this.plugout = PlugOutManager.getPlugOut(pluginName);
		
		Configuration config = this.plugout.getConfig();
	
		if (config.getBoolean("db.mysql.enabled"))
		{
			// The port is read as text and parsed, so a non-numeric value throws
			// NumberFormatException out of the constructor.
			int cleanPort = Integer.parseInt(config.getString("db.mysql.port"));
			
			// A port below 1 disables the plugin and returns before any backend is created or
			// connected.
			if (cleanPort < 1)
			{
				this.plugout.getLogger().log(Level.SEVERE, "Invalid Port Specified: " + config.getString("db.mysql.port"));
				
				Bukkit.getPluginManager().disablePlugin(this.plugout);
				return;
			}
			
			this.mysql = new MySQL(config.getString("db.mysql.hostname"), cleanPort + "", config.getString("db.mysql.database"), config.getString("db.mysql.username"), config.getString("db.mysql.password"));
		}
		
		if (config.getBoolean("db.sqlite.enabled"))
		{
			this.sqlite = new SQLite(pluginName);
		}
		
		// With neither backend enabled this does nothing, and query later returns null.
		this.connect();
	}
	
	public void connect()
	{
		if(this.mysql != null)
		{
			try
			{
				if (!this.mysql.checkConnection())
				{
					this.mysql.openConnection();
				}
			}
			catch (ClassNotFoundException | SQLException e)
			{
				this.plugout.getLogger().log(Level.SEVERE, "Connection to MySql Server Failed");
			}
		}
		
		if(this.sqlite != null)
		{
			try
			{
				if (!this.sqlite.checkConnection())
				{
					this.sqlite.openConnection();
				}
				
			}
			catch (ClassNotFoundException | SQLException e)
			{
				this.plugout.getLogger().log(Level.SEVERE, "Connection to SQLite Database Failed");
			}
		}
	}
	
	public ResultSet query(String query)
	{
		this.connect();
		
		try
		{
			// MySQL wins when enabled: its result is returned and SQLite is not asked. SQLite is
			// used only without MySQL or after the MySQL query throws, and null comes back when
			// neither yields a result.
			if(this.mysql != null)
			{
				return this.mysql.querySQL(query);
			}
		}
		catch (ClassNotFoundException | SQLException e)
		{
			this.plugout.getLogger().log(Level.SEVERE, "Query to MySql Server Failed");
		}
		
		try
		{
			if(this.sqlite != null)
			{
				return this.sqlite.querySQL(query);
			}
		}
		catch (ClassNotFoundException | SQLException e)
		{
			this.plugout.getLogger().log(Level.SEVERE, "Query to SQLite Database Failed");
		}
		
		return null;
	}
	
	public void update(String update)
	{
		// The caller gets no result or completion signal; when both backends are enabled the
		// statement runs on each.
		Bukkit.getScheduler().runTaskAsynchronously(this.plugout, new Runnable()
		{
			@Override
			public void run()
			{
				connect();
				
				try
				{
					if(mysql != null)
					{
						mysql.updateSQL(update);
					}
				}
				catch (ClassNotFoundException | SQLException e)
				{
					plugout.getLogger().log(Level.SEVERE, "Update to MySql Server Failed");
				}
				
				try
				{
					if(sqlite != null)
					{
						sqlite.updateSQL(update);
					}
				}
				catch (ClassNotFoundException | SQLException e)
				{
					plugout.getLogger().log(Level.SEVERE, "Update to SQLite Database Failed");
				}
			}
		});
	}
	
	public String getTableName(String name)
	{
		// For plugin name Shop and name users this gives Shop_users.
		return this.plugout.pluginName + "_" + name;
	}
	
	public void createTable(String name, boolean checkIfExists, String types)
	{		
		String update = "CREATE TABLE";
		
		if (checkIfExists)
			update += " IF NOT EXISTS";
		
		update += " `" + this.getTableName(name) + "`";
		// types goes in verbatim, e.g. createTable("users", true, "id INT") gives CREATE TABLE IF
		// NOT EXISTS `Shop_users` (id INT);
		update += " (" + types + ");";
		
		this.update(update);
	}
}
