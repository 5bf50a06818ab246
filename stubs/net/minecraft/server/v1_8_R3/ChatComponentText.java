// Stand-in for the server's internal plain text chat component.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent
{
	public final String text;

	public ChatComponentText(String text)
	{
		this.text = text;
	}
}
