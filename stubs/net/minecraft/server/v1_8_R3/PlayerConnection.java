// Stand-in for the server's connection to a player; keeps the packets sent, which is what the client sees.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection
{
	public final List<Packet> sent = new CopyOnWriteArrayList<Packet>();

	public void sendPacket(Packet packet)
	{
		sent.add(packet);
	}
}
