/*
 * Runs a callback once, ticks server ticks after construction, on the named PlugOut's scheduler;
 * exceptions from the callback are printed rather than propagated.
 */
package braronia.framework.plugout.util;

import braronia.framework.plugout.PlugOutManager;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;

public class SimpleTimer implements Runnable
{
	private Callable<Void> callback;
	
	public SimpleTimer(String pluginName, int ticks, Callable<Void> callback)
	{
		this.callback = callback;
		
		Bukkit.getScheduler().runTaskLater(PlugOutManager.getPlugOut(pluginName), this, ticks);
	}

	@Override
	public void run()
	{
		try
		{
			this.callback.call();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
