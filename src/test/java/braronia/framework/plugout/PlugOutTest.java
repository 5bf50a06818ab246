/*
 * Checks the framework on the server ServerTest starts before each test. The manager loaded from
 * plugin.yml must be a running PlugOutManager. A plugin must be registered once, under the name it
 * first gave to initPlugOut. A join must reach only plugins enabled with events on.
 */
package braronia.framework.plugout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlugOutTest extends ServerTest
{
	@Test
	public void serverStartsPlugOutFromPluginYml() throws Exception
	{
		assertTrue(manager instanceof PlugOutManager && manager.isEnabled());
		TestPlugin plugin = enable("Shop", false, false);
		assertSame(plugin, PlugOutManager.getPlugOut("Shop"));
	}

	@Test
	public void pluginJoinsOnceUnderOneName() throws Exception
	{
		TestPlugin shop = enable("Shop", false, false);
		assertNotNull(shop.config);
		// sqlEnabled was false, so no SQL handle is set.
		assertNull(shop.sql);

		// A second instance enabled as Shop must not replace the first in the registry.
		enable("Shop", false, false);
		assertSame(shop, PlugOutManager.getPlugOut("Shop"));
		shop.initPlugOut("Store");
		assertNull(PlugOutManager.getPlugOut("Store"));
	}

	@Test
	public void eventsReachHandlersOnlyWhenEnabled() throws Exception
	{
		TestPlugin listening = enable("Listening", false, true);
		TestPlugin deaf = enable("Deaf", false, false);
		server.join("Alex");
		assertEquals("Alex", listening.joins.get(0).getPlayer().getName());
		assertEquals(1, listening.joins.size());
		assertEquals(0, deaf.joins.size());
	}
}
