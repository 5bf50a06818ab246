/*
 * Runs one write-then-read check on SQLite and on MySQL. It also checks that a MySQL port of 0
 * logs a SEVERE message, leaves the plugin disabled and makes queries give null. Each test loads
 * the plugin, sets the db keys on its config, then enables it, because the connection is set up
 * while the plugin is being enabled.
 */
package braronia.framework.plugout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import braronia.framework.plugout.ServerTest;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.junit.Test;

public class SQLTest extends ServerTest
{
	@Test
	public void sqliteStoresRows() throws Exception
	{
		TestPlugin plugin = load("Lite", true, false);
		plugin.getConfig().set("db.sqlite.enabled", true);
		storesRows(plugin);
	}

	@Test
	public void mysqlStoresRows() throws Exception
	{
		TestPlugin plugin = load("Maria", true, false);
		// Needs a MySQL server on localhost:3306 with these credentials; the test does not start
		// one.
		Configuration config = mysql(plugin, 3306);
		config.set("db.mysql.hostname", "localhost");
		config.set("db.mysql.database", "plugout");
		config.set("db.mysql.username", "plugout");
		config.set("db.mysql.password", "plugout");
		storesRows(plugin);
	}

	@Test
	public void invalidPortDisablesPlugin() throws Exception
	{
		TestPlugin plugin = load("Broken", true, false);
		mysql(plugin, 0);
		List<LogRecord> logged = new ArrayList<LogRecord>();
		// Collects what the plugin logs during enable, so the first record can be checked.
		plugin.getLogger().addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				logged.add(record);
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		});
		plugins.enablePlugin(plugin);
		assertEquals(Level.SEVERE, logged.get(0).getLevel());
		assertEquals("Invalid Port Specified: 0", logged.get(0).getMessage());
		assertFalse(plugin.isEnabled());
		// After the failed connection, query returns null instead of throwing.
		assertNull(plugin.sql.query("SELECT 1"));
	}

	/**
	 * Turns MySQL on at the given port and returns the config for the remaining keys.
	 */
	private static Configuration mysql(TestPlugin plugin, int port)
	{
		Configuration config = plugin.getConfig();
		config.set("db.mysql.enabled", true);
		config.set("db.mysql.port", port);
		return config;
	}

	private void storesRows(TestPlugin plugin) throws Exception
	{
		plugins.enablePlugin(plugin);
		SQL sql = plugin.sql;
		String table = sql.getTableName("users");
		// Dropping first means a database kept from an earlier run starts with an empty table.
		sql.update("DROP TABLE IF EXISTS `" + table + "`");
		sql.createTable("users", true, "name VARCHAR(16)");
		sql.update("INSERT INTO `" + table + "` VALUES ('alex'), ('steve')");
		// The server runs asynchronous tasks in order: this one runs once the statements above are done.
		CountDownLatch written = new CountDownLatch(1);
		Bukkit.getScheduler().runTaskAsynchronously(plugin, written::countDown);
		assertTrue(written.await(10, TimeUnit.SECONDS));

		// ORDER BY keeps the expected list independent of the order rows come back in.
		ResultSet result = sql.query("SELECT name FROM `" + table + "` ORDER BY name");
		List<String> names = new ArrayList<String>();
		while (result.next())
			names.add(result.getString(1));
		assertEquals(Arrays.asList("alex", "steve"), names);
	}
}
