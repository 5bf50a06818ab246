// Stand-in for the Bukkit API's YAML configuration: dotted paths, defaults, load and save through SnakeYAML.
package org.bukkit.configuration;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration
{
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private Map<String, Object> root;
	private boolean copyDefaults;

	public Configuration(File file)
	{
		if (file.exists())
		{
			try (Reader reader = new FileReader(file))
			{
				root = new Yaml().load(reader);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		if (root == null)
			root = new LinkedHashMap<String, Object>();
	}

	public Configuration options()
	{
		return this;
	}

	public Configuration copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
		return this;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		// Here a null value is stored under the key; Bukkit's set removes the key instead.
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * Write errors surface here as UncheckedIOException, while Bukkit's FileConfiguration.save
	 * throws the checked IOException.
	 */
	public void save(File file)
	{
		if (copyDefaults)
			defaults.forEach((path, value) -> { if (get(path) == value) set(path, value); });
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			new Yaml(options).dump(root, writer);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
