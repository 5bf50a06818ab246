/*
 * Shows a message in a player's action bar by reaching server internals through reflection. It
 * reads the version package from the server class, loads that version's CraftPlayer and chat
 * packet classes, builds a chat packet and sends it over the player's connection. The version
 * string is worked out on the first call and cached in static fields for later calls. Any
 * reflective failure is printed and swallowed, so callers never see an exception.
 */
package braronia.framework.plugout.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Utility for sending packets such as the ActionBar
 */

public class Packet
{	
	private static boolean AB_hasRun = false;
	private static String AB_nmsServer = "";
	
	public static void sendActionBar(Player player, String message)
	{
		if (!AB_hasRun)
		{
			AB_hasRun = true;
			
            AB_nmsServer = Bukkit.getServer().getClass().getPackage().getName();

            // Keeps only the last package segment, e.g. a package ending in .v1_8_R1 yields
            // v1_8_R1, which is then spliced into the class names below.
            AB_nmsServer = AB_nmsServer.substring(AB_nmsServer.lastIndexOf(".") + 1);
		}

        try
        {
            Class<?> craftPlayerClass = Class.forName("org.bukkit.craftbukkit." + AB_nmsServer + ".entity.CraftPlayer");
            Object craftPlayer = craftPlayerClass.cast(player);
            Object packet = null;
            Class<?> packetChatClass = Class.forName("net.minecraft.server." + AB_nmsServer + ".PacketPlayOutChat");
            Class<?> packetClass = Class.forName("net.minecraft.server." + AB_nmsServer + ".Packet");

            // Version packages starting with v1_8_ other than v1_8_R1 build a ChatComponentText
            // directly; v1_8_R1 and every other version go through the ChatSerializer JSON path.
            if (!AB_nmsServer.equalsIgnoreCase("v1_8_R1") && AB_nmsServer.startsWith("v1_8_"))
            {
            	Class<?> chatComponentTextClass = Class.forName("net.minecraft.server." + AB_nmsServer + ".ChatComponentText");
            	Class<?> iChatBaseComponentClass = Class.forName("net.minecraft.server."+ AB_nmsServer + ".IChatBaseComponent");

                Object chatComponentText = chatComponentTextClass.getConstructor(String.class).newInstance(message);
                packet = packetChatClass.getConstructor(iChatBaseComponentClass, Byte.TYPE).newInstance(chatComponentText, (byte) 2);
            }
            else
            {
                Class<?> chatSerializerClass = Class.forName("net.minecraft.server." + AB_nmsServer + ".ChatSerializer");
                Class<?> iChatBaseComponentClass = Class.forName("net.minecraft.server." + AB_nmsServer + ".IChatBaseComponent");

                Method serializeMethod = chatSerializerClass.getDeclaredMethod("a", String.class);

                // Escape the message so it stays a plain JSON string value
                String escapedMessage = String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"");
                // The escaped text is wrapped as a JSON object, e.g. a"b becomes {"text": "a\"b"},
                // and parsed by the static serializer method.
                Object chatBaseComponent = iChatBaseComponentClass.cast(serializeMethod.invoke(chatSerializerClass, "{\"text\": \"" + escapedMessage + "\"}"));
                packet = packetChatClass.getConstructor(iChatBaseComponentClass, Byte.TYPE).newInstance(chatBaseComponent, (byte) 2);
            }

            // getHandle gives the internal player object, whose playerConnection field owns
            // sendPacket, looked up by the version's Packet class as its parameter type.
            Method getHandleMethod = craftPlayerClass.getDeclaredMethod("getHandle");
            Object handle = getHandleMethod.invoke(craftPlayer);
            Field playerConnectionField = handle.getClass().getDeclaredField("playerConnection");

            Object playerConnection = playerConnectionField.get(handle);
            Method sendPacketMethod = playerConnection.getClass().getDeclaredMethod("sendPacket", packetClass);

            sendPacketMethod.invoke(playerConnection, packet);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
