// Stand-in for the server's internal chat component type.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent
{
}
