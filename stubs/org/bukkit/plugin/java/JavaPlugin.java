// Stand-in for the Bukkit API's plugin base class: name, enabled state, logger and plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.Configuration;

public class JavaPlugin
{
	private String name;
	private Logger logger;
	private boolean enabled;
	private Configuration config;

	public void init(String name)
	{
		this.name = name;
		this.logger = Logger.getLogger(name);
	}

	public String getName()
	{
		return name;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public File getDataFolder()
	{
		return new File("plugins", name);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		if (this.enabled != enabled)
		{
			this.enabled = enabled;
			if (enabled)
				onEnable();
			else
				onDisable();
		}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Configuration getConfig()
	{
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig()
	{
		// This stub reads only the file, while Bukkit's reloadConfig also sets the jar's
		// config.yml as defaults.
		config = new Configuration(configFile());
	}

	public void saveConfig()
	{
		getConfig().save(configFile());
	}

	public void saveDefaultConfig()
	{
		File file = configFile();
		try (InputStream embedded = getClass().getClassLoader().getResourceAsStream("config.yml"))
		{
			// A missing embedded config.yml is skipped silently here, while Bukkit throws
			// IllegalArgumentException.
			if (!file.exists() && embedded != null)
			{
				file.getParentFile().mkdirs();
				Files.copy(embedded, file.toPath());
			}
		}
		catch (IOException e)
		{
			logger.severe("Could not save config.yml: " + e);
		}
	}

	private File configFile()
	{
		return new File(getDataFolder(), "config.yml");
	}
}
