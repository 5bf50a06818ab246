/*
 * Checks Packet.sendActionBar and the two timers. Each callback appends a label to runs. Each
 * timer test waits for a final label, then sleeps 300 ms more so any late extra run would show,
 * before comparing the labels.
 */
package braronia.framework.plugout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import braronia.framework.plugout.ServerTest;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class SchedulingTest extends ServerTest
{
	/**
	 * A thread-safe list, since callbacks may add to it while await reads it.
	 */
	private final List<String> runs = new CopyOnWriteArrayList<String>();

	private Callable<Void> log(String what)
	{
		return () -> {
			runs.add(what);
			return null;
		};
	}

	@Test
	public void actionBarSendsChatPacketAtPosition2()
	{
		CraftPlayer alex = server.join("Alex");
		Packet.sendActionBar(alex, "Hello");
		List<net.minecraft.server.v1_8_R3.Packet> sent = alex.getHandle().playerConnection.sent;
		assertEquals(1, sent.size());
		PacketPlayOutChat chat = (PacketPlayOutChat) sent.get(0);
		assertEquals(2, chat.position);
		assertEquals("Hello", ((ChatComponentText) chat.component).text);
	}

	@Test
	public void timerTicksThenEnds() throws Exception
	{
		enable("Clock", false, false);
		// Three ticks, then the end callback; the cancel callback never runs.
		new Timer("Clock", 2, 3, log("tick"), log("end"), log("cancel"));
		await(() -> runs.contains("end"));
		Thread.sleep(300);
		assertEquals(Arrays.asList("tick", "tick", "tick", "end"), runs);
	}

	@Test
	public void cancelAndEndStopTimers() throws Exception
	{
		enable("Clock", false, false);
		// Each would tick up to 100 times; the SimpleTimer stops both after a delay of 3.
		Timer cancelled = new Timer("Clock", 1, 100, log("tick"), log("end"), log("cancel"));
		Timer ended = new Timer("Clock", 1, 100, log("tick"), log("ended"), log("cancelled"));
		new SimpleTimer("Clock", 3, () -> {
			cancelled.cancelTimer();
			ended.endTimer();
			return log("stop").call();
		});
		await(() -> runs.contains("stop"));
		Thread.sleep(300);
		// cancelTimer led to the third callback only and endTimer to the second only, and no tick
		// came after either of them or after stop.
		assertEquals(Arrays.asList("cancel", "ended", "stop"), runs.subList(runs.size() - 3, runs.size()));
		assertFalse(runs.contains("end") || runs.contains("cancelled"));
	}

	@Test
	public void simpleTimerRunsOnceAfterDelay() throws Exception
	{
		enable("Clock", false, false);
		long start = System.nanoTime();
		new SimpleTimer("Clock", 4, log("run"));
		await(() -> runs.contains("run"));
		// The threshold is 200 ms expressed in nanoseconds.
		assertTrue(System.nanoTime() - start >= 200000000L);
		Thread.sleep(300);
		assertEquals(Arrays.asList("run"), runs);
	}
}
