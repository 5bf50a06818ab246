// Stand-in for the server's scheduler: one main thread at 20 ticks a second (a delay of 0 means the next tick), and asynchronous tasks run in order on one worker thread.
package org.bukkit.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "Server thread"));
	private final ExecutorService async = Executors.newSingleThreadExecutor();

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay)
	{
		return new BukkitTask(main.schedule(task, millis(delay), TimeUnit.MILLISECONDS));
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		return new BukkitTask(main.scheduleAtFixedRate(task, millis(delay), millis(period), TimeUnit.MILLISECONDS));
	}

	public BukkitTask runTaskAsynchronously(JavaPlugin plugin, Runnable task)
	{
		return new BukkitTask(async.submit(task));
	}

	public void shutdown()
	{
		main.shutdownNow();
		async.shutdown();
	}

	private static long millis(long ticks)
	{
		return Math.max(1, ticks) * 50;
	}
}
