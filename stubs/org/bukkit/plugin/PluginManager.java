// Stand-in for the server's plugin manager: loads, enables and disables plugins and delivers events.
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager
{
	private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	public JavaPlugin loadPlugin(InputStream description) throws ReflectiveOperationException
	{
		Map<String, Object> yaml = new Yaml().load(description);
		return loadPlugin((String) yaml.get("name"), Class.forName((String) yaml.get("main")).asSubclass(JavaPlugin.class));
	}

	public <T extends JavaPlugin> T loadPlugin(String name, Class<T> main) throws ReflectiveOperationException
	{
		T plugin = main.getConstructor().newInstance();
		plugin.init(name);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin)
	{
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin)
	{
		plugin.setEnabled(false);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// The plugin argument is ignored here, while Bukkit rejects a plugin that is not enabled
		// and drops its listeners when it is disabled.
		listeners.add(listener);
	}

	public void callEvent(Event event)
	{
		for (Listener listener : listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(listener, event);
					}
					catch (ReflectiveOperationException e)
					{
						// In this stub, an exception thrown by a handler aborts delivery of the
						// event, while Bukkit logs the error and goes on to the next handler.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
