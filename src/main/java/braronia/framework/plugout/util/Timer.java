/*
 * Repeating scheduler task started by every constructor with no initial delay and a period of
 * tickLength ticks. Each run calls the tick callback and counts up until tickAmount is reached;
 * the following run calls the end callback and cancels the task. cancelTimer and endTimer stop it
 * early with their own callbacks.
 */
package braronia.framework.plugout.util;

import braronia.framework.plugout.PlugOutManager;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

/**
 * Timer with an onEnd method called after the given ticks
 */

public class Timer implements Runnable
{
	private BukkitTask self;
	public int tickAmount;
	public int tickCount = 0;
	
	private Callable<Void> tickCallback;
	private Callable<Void> endCallback;
	private Callable<Void> cancelCallback;
	private String pluginName;
	
	public Timer(String plugoutName, int tickLength, int tickAmount, Callable<Void> tickCallback)
	{
		this.tickCallback = tickCallback;
		// Must be set before startTask, which looks the plugin up by this name.
		this.pluginName = plugoutName;
		
		this.startTask(tickLength, tickAmount);
	}
	
	public Timer(String plugoutName, int tickLength, int tickAmount, Callable<Void> tickCallback, Callable<Void> endCallback)
	{
		this.tickCallback = tickCallback;
		this.endCallback = endCallback;
		this.pluginName = plugoutName;
		
		this.startTask(tickLength, tickAmount);
	}
	
	public Timer(String plugoutName, int tickLength, int tickAmount, Callable<Void> tickCallback, Callable<Void> endCallback, Callable<Void> cancelCallback)
	{
		this.tickCallback = tickCallback;
		this.endCallback = endCallback;
		this.cancelCallback = cancelCallback;
		this.pluginName = plugoutName;
		
		this.startTask(tickLength, tickAmount);
	}
	
	@Override
	public void run()
	{
		// With tickAmount 3, runs at counts 0, 1 and 2 call the tick callback, and the fourth run
		// ends the timer, 3 × tickLength ticks after start.
		if(this.tickCount >= this.tickAmount)
		{
			runMethod(this.endCallback);
			
			this.endTask();
			return;
		}
		
		if(this.tickCallback != null)
		{
			runMethod(this.tickCallback);
		}
		
		this.tickCount++;
	}
	
	public void cancelTimer()
	{
		if(this.cancelCallback != null)
		{
			runMethod(this.cancelCallback);
		}
		
		this.endTask();
	}
	
	public void endTimer()
	{
		runMethod(this.endCallback);
		
		this.endTask();
	}
	
	private void startTask(int tickLength, int tickAmount)
	{
		this.tickAmount = tickAmount;
		
		this.self = Bukkit.getScheduler().runTaskTimer(PlugOutManager.getPlugOut(this.pluginName), this, 0L, tickLength);
	}
	
	private void endTask()
	{
		// self is assigned in startTask, so ending works only once the constructor has scheduled
		// the task.
		this.self.cancel();
	}
	
	private void runMethod(Callable<Void> callable)
	{
		// Callbacks are optional
		if (callable == null)
			return;
		
		try {
			callable.call();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
