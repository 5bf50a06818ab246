// Stand-in for the server's internal packet type.
package net.minecraft.server.v1_8_R3;

public interface Packet
{
}
